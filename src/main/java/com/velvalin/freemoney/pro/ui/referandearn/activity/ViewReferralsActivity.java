/*
 * Host that copies the REFERRAL_CODE extra into ViewReferralsFragment's arguments under the same
 * key, inside the shared wallet layout. The back button goes through ClickDispatcher.
 */
package com.velvalin.freemoney.pro.ui.referandearn.activity;

import android.os.Bundle;

import app.base.BaseActivity;
import app.ui.clicks.ClickDispatcher;

import com.approx.white.digicoinz.R;

import referral.ViewReferralsFragment;

/**
 * View-referrals screen: the referral code it was started with (extra REFERRAL_CODE) and the
 * referrals made with it.
 */
public final class ViewReferralsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_host);
        if (savedInstanceState == null) {
            ViewReferralsFragment fragment = new ViewReferralsFragment();
            Bundle arguments = new Bundle();
            // A missing extra stores null, so the fragment needs to handle a null code.
            arguments.putString("REFERRAL_CODE", getIntent().getStringExtra("REFERRAL_CODE"));
            fragment.setArguments(arguments);
            // Only on first creation. On recreation the restored fragment keeps its own arguments.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.wallet_fragment_container, fragment).commit();
        }
    }

    @Override
    public void bindActivityLayout() {
    }

    @Override
    public void initActivityViews() {
        findViewById(R.id.btn_back).setOnClickListener(new ClickDispatcher(this));
    }
}
