/*
 * Routes dashboard taps by the action number fixed at construction: 0 opens the wallet screen, 1
 * opens the profile screen, and any other number opens the daily reward status sheet and logs an
 * analytics event. Each branch first checks the shared UserSession and shows the phone entry sheet
 * when no one is logged in. The listener keeps no state of its own beyond the activity and the
 * action.
 */
package dashboard.handlers;

import analytics.AnalyticsTracker;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.dailyreward.DailyRewardStatusFragment;
import app.util.AppUtils;
import app.util.UserSession;
import app.verification.PhoneEntryFragment;

import com.velvalin.freemoney.pro.ui.dashboard.activity.DashBoardActivity;
import com.velvalin.freemoney.pro.ui.profile.activity.ProfileActivity;
import com.velvalin.freemoney.pro.ui.wallet.activity.WalletActivity;

import java.util.Objects;

public final class DashBoardClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so one instance always takes the same branch on every tap.
     */
    public final int action;
    public final DashBoardActivity activity;

    public DashBoardClickListener(DashBoardActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override 
    public final void onClick(View view) {
        int action = this.action;
        DashBoardActivity dashBoardActivity = this.activity;
        // Every action asks a guest to sign in first
        switch (action) {
            case 0:
                FragmentActivity fragmentActivity = dashBoardActivity;
                FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
                boolean loggedIn = UserSession.INSTANCE.isLoggedIn();
                if (loggedIn) {
                    // The wallet screen is opened only on the logged-in path; the guest path never
                    // reaches it.
                    AppUtils.startActivity(fragmentActivity, WalletActivity.class, null, null, 6);
                } else {
                    PhoneEntryFragment phoneEntryFragment = PhoneEntryFragment.Companion.newInstance(null);
                    phoneEntryFragment.show(fragmentManager, phoneEntryFragment.getTag());
                }
                break;
            case 1:
                FragmentActivity fragmentActivity2 = dashBoardActivity;
                FragmentManager fragmentManager2 = fragmentActivity2.getSupportFragmentManager();
                boolean loggedIn2 = UserSession.INSTANCE.isLoggedIn();
                if (loggedIn2) {
                    AppUtils.startActivity(fragmentActivity2, ProfileActivity.class, null, null, 6);
                } else {
                    PhoneEntryFragment phoneEntryFragment2 = PhoneEntryFragment.Companion.newInstance(null);
                    phoneEntryFragment2.show(fragmentManager2, phoneEntryFragment2.getTag());
                }
                break;
            // Any action other than 0 or 1 lands here; for example, action 2 and action -1 both
            // open the daily reward sheet for a logged-in user.
            default:
                DashBoardActivity dashBoardActivity2 = dashBoardActivity;
                FragmentManager fragmentManager3 = dashBoardActivity2.getSupportFragmentManager();
                boolean loggedIn3 = UserSession.INSTANCE.isLoggedIn();
                if (loggedIn3) {
                    DailyRewardStatusFragment dailyRewardStatusFragment = new DailyRewardStatusFragment();
                    FragmentManager fragmentManager4 = dashBoardActivity2.getSupportFragmentManager();
                    dailyRewardStatusFragment.show(fragmentManager4, dailyRewardStatusFragment.getTag());
                    // Throws NullPointerException when the activity has no view model, which
                    // happens after the sheet is already shown but before the analytics event is
                    // logged.
                    Objects.requireNonNull(dashBoardActivity2.getViewModel());
                    String userId = UserSession.INSTANCE.getUserId();
                    Bundle bundle = new Bundle();
                    // The event carries the session's user id under the key user_id, and it is
                    // logged only on the logged-in path, so guests tapping the box send no event.
                    bundle.putString("user_id", userId);
                    AnalyticsTracker.analytics.logEvent("daily_checkin_gift_box_clicked", bundle);
                } else {
                    PhoneEntryFragment phoneEntryFragment3 = PhoneEntryFragment.Companion.newInstance(null);
                    phoneEntryFragment3.show(fragmentManager3, phoneEntryFragment3.getTag());
                }
                break;
        }
    }
}
