/*
 * One listener class serves the screen's three buttons, chosen by the kind fixed at construction,
 * and each kind forwards to the fragment's view model, the back dispatcher or the wallet screen.
 */
package app.roulette;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.velvalin.freemoney.pro.ui.wallet.activity.WalletActivity;

import app.util.AppUtils;

/**
 * Clicks of the Spin & Win screen: 0 spins the wheel, 1 goes back, 2 (wallet card) opens the wallet.
 */
public final class RouletteClickListener implements View.OnClickListener {
    public final RouletteFragment fragment;
    public final int kind;

    public RouletteClickListener(RouletteFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.getViewModel().spin();
                return;
            case 1: {
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    // Going through the dispatcher lets registered back callbacks run before the
                    // default back handling; with no activity the click is ignored.
                    activity.getOnBackPressedDispatcher().onBackPressed();
                }
                return;
            }
            // Any kind other than 0 or 1 opens the wallet, and only while the fragment has a
            // context.
            default:
                if (fragment.getContext() != null) {
                    AppUtils.startActivity(fragment.getContext(), WalletActivity.class, null, null, 6);
                }
        }
    }
}
