package com.velvalin.freemoney.pro.ui.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.base.BaseActivity;
import app.ui.clicks.ClickDispatcher;
import app.wallet.ui.WalletFragment;

import com.approx.white.digicoinz.R;

/**
 * Wallet screen: a back button over the wallet (balance, minimum payout and history tabs).
 */
public final class WalletActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, WalletActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_host);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.wallet_fragment_container, new WalletFragment()).commit();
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
