/*
 * Host for a single offer. start puts the offer id into the intent, and onCreate copies it into
 * the fragment's arguments under the same key. The toolbar's back and wallet views share
 * OfferDetailsClickListener.
 */
package com.velvalin.freemoney.pro.ui.offerdetails.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.approx.white.digicoinz.R;

import app.base.BaseActivity;
import app.offer.detail.OfferDetailsFragment;
import offerdetails2.OfferDetailsClickListener;

/**
 * One offer's details: a toolbar with back and wallet over OfferDetailsFragment, which gets the
 * offer id as its OFFER_ID argument.
 */
public final class OfferDetailsActivity extends BaseActivity {
    public static final String OFFER_ID = "OFFER_ID";

    public static void start(Context context, int offerId) {
        Intent intent = new Intent(context, OfferDetailsActivity.class);
        intent.putExtra(OFFER_ID, offerId);
        // A non-activity context needs NEW_TASK to start an activity. When started from an
        // activity, the screen stays in the caller's task.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_details);
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            // If the extra is missing, the fragment receives offer id 0.
            arguments.putInt(OFFER_ID, getIntent().getIntExtra(OFFER_ID, 0));
            OfferDetailsFragment fragment = new OfferDetailsFragment();
            fragment.setArguments(arguments);
            // Only on first creation. On recreation the fragment and its arguments are restored by
            // the fragment manager.
            getSupportFragmentManager().beginTransaction().replace(R.id.offerDetailsContainer, fragment).commit();
        }
    }

    @Override
    public void bindActivityLayout() {
    }

    @Override
    public void initActivityViews() {
        // Index 0 is the back view and index 1 the wallet view of the same listener.
        findViewById(R.id.offerDetailsBack).setOnClickListener(new OfferDetailsClickListener(this, 0));
        findViewById(R.id.offerDetailsWallet).setOnClickListener(new OfferDetailsClickListener(this, 1));
    }
}
