package offerdetails2;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import c7.e_2;

import com.velvalin.freemoney.pro.ui.offerdetails.activity.OfferDetailsActivity;
import com.velvalin.freemoney.pro.ui.wallet.activity.WalletActivity;

import app.util.AccountDialogs;
import app.util.AppUtils;
import app.util.UserSession;

import app.verification.PhoneEntryFragment;

/**
 * One listener class serves two buttons. Action 0 goes back, and any other action opens the wallet
 * or, when signed out, phone entry.
 */
public final class OfferDetailsClickListener implements View.OnClickListener {
    public final int action;
    public final OfferDetailsActivity activity;

    public OfferDetailsClickListener(OfferDetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    ComponentActivity componentActivity = this.activity;
                    e_2.n(componentActivity, "this$0");
                    // forwards the click to the activity's back-press handling
                    componentActivity.w.b();
                    return;
                }
            default:
                {
                    FragmentActivity fragmentActivity = this.activity;
                    e_2.n(fragmentActivity, "this$0");
                    AccountDialogs accountDialogs = AccountDialogs.INSTANCE;
                    FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
                    e_2.m(fragmentManager, "supportFragmentManager");
                    // Signed-out users are sent to phone verification instead of the wallet, and
                    // no activity is started for them.
                    if (!UserSession.INSTANCE.isLoggedIn()) {
                        PhoneEntryFragment verificationPhoneNumberFragment =
                                PhoneEntryFragment.Companion.newInstance(null);
                        verificationPhoneNumberFragment.p0(fragmentManager, verificationPhoneNumberFragment.TAG);
                    } else {
                        AppUtils.startActivity$default(fragmentActivity, WalletActivity.class, null, null, 6);
                    }
                    return;
                }
        }
    }
}
