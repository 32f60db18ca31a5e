/*
 * A click listener tied to an OfferDetailsActivity, whose action code picks the behaviour. Action
 * 0 passes the click to the activity's back-press dispatcher. Any other value shows
 * PhoneEntryFragment as a dialog when no user is logged in, or opens WalletActivity when one is.
 */
package offerdetails2;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import com.velvalin.freemoney.pro.ui.offerdetails.activity.OfferDetailsActivity;
import com.velvalin.freemoney.pro.ui.wallet.activity.WalletActivity;

import app.util.AppUtils;
import app.util.UserSession;

import app.verification.PhoneEntryFragment;

public final class OfferDetailsClickListener implements View.OnClickListener {
    /**
     * Only 0 selects back navigation; every other value takes the wallet branch.
     */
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
                    Intrinsics.checkNotNullParameter(componentActivity, "this$0");
                    // forwards the click to the activity's back-press handling
                    componentActivity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
            default:
                {
                    // The support FragmentManager is fetched before the login check because the
                    // phone entry dialog needs it.
                    FragmentActivity fragmentActivity = this.activity;
                    Intrinsics.checkNotNullParameter(fragmentActivity, "this$0");
                    FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                    // The login state is read at click time, so the same listener acts differently
                    // once the user logs in.
                    if (!UserSession.INSTANCE.isLoggedIn()) {
                        PhoneEntryFragment phoneEntryFragment =
                                PhoneEntryFragment.Companion.newInstance(null);
                        // The fragment's TAG identifies this dialog in the FragmentManager.
                        phoneEntryFragment.show(fragmentManager, phoneEntryFragment.TAG);
                    } else {
                        // Logged-in users go straight to WalletActivity through
                        // AppUtils.startActivity.
                        AppUtils.startActivity(fragmentActivity, WalletActivity.class, null, null, 6);
                    }
                    return;
                }
        }
    }
}
