/*
 * One object serves either as a LiveData observer or as the news tab-title strategy, and the kind
 * its constructor stored fixes which. onChanged casts target back to the fragment that kind
 * implies. It hands sign-up and login values to static helpers and handles daily-reward responses
 * inline. The helpers check the fragment's binding first, so values that arrive after the view is
 * gone do nothing. Responses with no branch, such as AccessBlockedError, or null on the
 * daily-reward path, leave the screen unchanged.
 */
package callbacks;

import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.os.BundleKt;
import androidx.lifecycle.Observer;

import app.announcements.SignupSuccessFragment;
import app.base.BaseBottomSheetDialog;
import app.dailyreward.DailyCheckinRewardsFragment;
import app.dailyreward.DailyRewardCongratsFragment;
import app.dailyreward.DailyRewardStatusFragment;
import app.util.AppUtils;
import app.verification.SignUpFragment;

import com.approx.white.digicoinz.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.velvalin.freemoney.pro.model.DailyRewardStatusModel;
import com.velvalin.freemoney.pro.model.ErrorResponse;
import com.velvalin.freemoney.pro.model.NetworkResponse;
import com.velvalin.freemoney.pro.model.NewsCategories;

import java.util.Locale;

import kotlin.Pair;

import news.NewsFragment;

import settings.SettingsFragment;

/**
 * Callbacks of four screens, chosen by kind: 0 the daily-reward status (DailyRewardStatusFragment):
 * the loader while it loads, then the sheet closes and opens today's reward when it is due, else the
 * check-in calendar, both with the status under DAILY_REWARD, or the error with Retry; 1 the news
 * tab titles (NewsFragment): the category name of each page; 2 the sign-up request (SignUpFragment):
 * the button loads while it runs, on success the sheet closes and the sign-up celebration opens, a
 * failure shows the server's message; 3 the login state (SettingsFragment): the first settings row
 * reads "Logout" while logged in, "Login" otherwise.
 */
public final class ScreenCallbacks implements Observer<Object>, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Set once by whichever constructor ran, and onChanged relies on it to know what type target
     * holds before casting.
     */
    public final int kind;
    public final Object target;

    public ScreenCallbacks(DailyRewardStatusFragment fragment) {
        this.kind = 0;
        this.target = fragment;
    }

    public ScreenCallbacks(NewsFragment fragment) {
        this.kind = 1;
        this.target = fragment;
    }

    public ScreenCallbacks(SignUpFragment fragment) {
        this.kind = 2;
        this.target = fragment;
    }

    public ScreenCallbacks(SettingsFragment fragment) {
        this.kind = 3;
        this.target = fragment;
    }

    /**
     * Maps pager position to a category by ordinal, so the pager may have at most as many pages as
     * NewsCategories has constants; a higher position throws.
     */
    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        String name = NewsCategories.values()[position].name();
        // Keeps the first letter and lowercases the rest, so TECHNOLOGY becomes Technology;
        // Locale.ROOT gives the same result whatever the device language.
        tab.setText(name.charAt(0) + name.substring(1).toLowerCase(Locale.ROOT));
    }

    @Override
    public void onChanged(Object value) {
        // The casts below assume kind 0: any kind other than 2 or 3 lands there, and a kind-1
        // target is a NewsFragment, which that cast rejects.
        if (kind == 2) {
            onSignUpResult((SignUpFragment) target, value);
            return;
        }
        if (kind == 3) {
            onLoginState((SettingsFragment) target, (Boolean) value);
            return;
        }
        DailyRewardStatusFragment fragment = (DailyRewardStatusFragment) target;
        NetworkResponse response = (NetworkResponse) value;
        // Loading clears any earlier error first, so a retry doesn't leave the old error showing
        // under the loader.
        if (response instanceof NetworkResponse.Loading) {
            fragment.hideErrorView();
            fragment.binding.loadingView.setVisibility(android.view.View.VISIBLE);
        } else if (response instanceof NetworkResponse.Success) {
            DailyRewardStatusModel status = (DailyRewardStatusModel) ((NetworkResponse.Success) response).getValue();
            // Zero or less time left means today's reward is due: 0 opens the congratulations
            // sheet, while 3600 opens the check-in calendar.
            BaseBottomSheetDialog next = status.getNextRewardTimeLeft() <= 0
                    ? new DailyRewardCongratsFragment() : new DailyCheckinRewardsFragment();
            next.setArguments(BundleKt.bundleOf(new Pair<>("DAILY_REWARD", status)));
            // Shown through this sheet's parent manager, so the new sheet doesn't belong to the
            // one dismissed on the next line.
            next.show(fragment.getParentFragmentManager(), null);
            fragment.dismiss();
        } else if (response instanceof NetworkResponse.EmptyResponseError) {
            // The trailing 1 makes this default-arguments entry point use the first parameter's
            // default, so the 0 placed before the icon is not used.
            DailyRewardStatusFragment.showError$default(fragment, 0, R.drawable.ic_no_offers,
                    fragment.getString(R.string.internal_error), fragment.getString(R.string.something_went_wrong),
                    fragment.getString(R.string.retry), 1);
        } else if (response instanceof NetworkResponse.NetworkError) {
            ErrorResponse error = ((NetworkResponse.NetworkError) response).getError();
            // Falls back to the generic text when the error body or its error string is missing.
            String message = error == null || error.getError() == null
                    ? fragment.getString(R.string.something_went_wrong) : error.getError();
            DailyRewardStatusFragment.showError$default(fragment, 0, R.drawable.ic_no_internet,
                    fragment.getString(R.string.network_error_title), message, fragment.getString(R.string.retry), 1);
        }
    }

    private static void onSignUpResult(SignUpFragment fragment, Object value) {
        // A null binding means the view is gone; the value is dropped, loader state included.
        if (fragment.binding == null) {
            return;
        }
        if (value instanceof NetworkResponse.Loading) {
            fragment.binding.actionButton.setLoading(true);
            return;
        }
        // Every non-loading value, null included, stops the button's loader before it is handled.
        fragment.binding.actionButton.setLoading(false);
        if (value instanceof NetworkResponse.Success) {
            SignupSuccessFragment successFragment = new SignupSuccessFragment();
            successFragment.show(fragment.getParentFragmentManager(), successFragment.getTag());
            fragment.dismiss();
        } else if (value instanceof NetworkResponse.NetworkError) {
            ErrorResponse error = ((NetworkResponse.NetworkError) value).getError();
            String message = error != null ? error.getError() : null;
            AppUtils.showToast(fragment, message != null ? message : fragment.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT);
        } else if (value != null) {
            AppUtils.showToast(fragment, fragment.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT);
        }
    }

    private static void onLoginState(SettingsFragment fragment, Boolean loggedIn) {
        if (fragment.binding == null) {
            return;
        }
        // Boolean.TRUE.equals treats a null state as logged out; the row's label and its button
        // always take the same text.
        int text = Boolean.TRUE.equals(loggedIn) ? R.string.logout : R.string.login;
        fragment.binding.tvLogin.setText(text);
        fragment.binding.btnLogin.setText(text);
    }
}
