/*
 * Thin host that puts RedeemWalletFragment into the shared wallet layout and sends the back button
 * through ClickDispatcher.
 */
package com.velvalin.freemoney.pro.ui.redeemwallet.activity;

import android.os.Bundle;

import app.base.BaseActivity;
import app.ui.clicks.ClickDispatcher;

import com.approx.white.digicoinz.R;

import redeem.RedeemWalletFragment;

/**
 * Redeem-wallet screen: a back button over the redeem options.
 */
public final class RedeemWalletActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_host);
        // Skipped on recreation, because the fragment manager restores the fragment that was
        // showing.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.wallet_fragment_container, new RedeemWalletFragment()).commit();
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
