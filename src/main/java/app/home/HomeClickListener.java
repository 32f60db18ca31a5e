/*
 * Decides where a tap on the home header leads, sending guests to the login sheet and signed-in
 * users to another screen.
 */
package app.home;

import android.view.View;

import com.velvalin.freemoney.pro.ui.profile.activity.ProfileActivity;
import com.velvalin.freemoney.pro.ui.wallet.activity.WalletActivity;

import app.util.AccountDialogs;
import app.util.AppUtils;
import app.util.UserSession;

/**
 * Header taps on the home screen: 0 the user details open the wallet, 1 the avatar opens the
 * profile. Guests get the login sheet instead.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int action;

    public HomeClickListener(HomeFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (!UserSession.INSTANCE.isLoggedIn()) {
            AccountDialogs.INSTANCE.showLoginDialog(fragment.getParentFragmentManager(), null);
            return;
        }
        // Any action other than 0 opens the profile; the login check above runs first, so guests
        // never reach either screen.
        Class<?> target = action == 0 ? WalletActivity.class : ProfileActivity.class;
        AppUtils.startActivity(view.getContext(), target, null, null, 6);
    }
}
