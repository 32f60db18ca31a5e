package callbacks;

import androidx.annotation.NonNull;
import androidx.core.os.BundleKt;
import androidx.lifecycle.Observer;

import app.base.BaseBottomSheetDialog;
import app.dailyreward.DailyCheckinRewardsFragment;
import app.dailyreward.DailyRewardCongratsFragment;
import app.dailyreward.DailyRewardStatusFragment;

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

/**
 * Callbacks of two screens, chosen by kind: 0 the daily-reward status (DailyRewardStatusFragment):
 * the loader while it loads, then the sheet closes and opens today's reward when it is due, else the
 * check-in calendar, both with the status under DAILY_REWARD, or the error with Retry; 1 the news
 * tab titles (NewsFragment): the category name of each page.
 */
public final class ForwardingCallback implements Observer<Object>, TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final Object target;

    public ForwardingCallback(DailyRewardStatusFragment fragment) {
        this.kind = 0;
        this.target = fragment;
    }

    public ForwardingCallback(NewsFragment fragment) {
        this.kind = 1;
        this.target = fragment;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        String name = NewsCategories.values()[position].name();
        tab.setText(name.charAt(0) + name.substring(1).toLowerCase(Locale.ROOT));
    }

    @Override
    public void onChanged(Object value) {
        DailyRewardStatusFragment fragment = (DailyRewardStatusFragment) target;
        NetworkResponse response = (NetworkResponse) value;
        if (response instanceof NetworkResponse.Loading) {
            fragment.hideErrorView();
            fragment.binding.loadingView.setVisibility(android.view.View.VISIBLE);
        } else if (response instanceof NetworkResponse.Success) {
            DailyRewardStatusModel status = (DailyRewardStatusModel) ((NetworkResponse.Success) response).getValue();
            BaseBottomSheetDialog next = status.getNextRewardTimeLeft() <= 0
                    ? new DailyRewardCongratsFragment() : new DailyCheckinRewardsFragment();
            next.setArguments(BundleKt.bundleOf(new Pair<>("DAILY_REWARD", status)));
            next.show(fragment.getParentFragmentManager(), null);
            fragment.dismiss();
        } else if (response instanceof NetworkResponse.EmptyResponseError) {
            DailyRewardStatusFragment.showError$default(fragment, 0, R.drawable.ic_no_offers,
                    fragment.getString(R.string.internal_error), fragment.getString(R.string.something_went_wrong),
                    fragment.getString(R.string.retry), 1);
        } else if (response instanceof NetworkResponse.NetworkError) {
            ErrorResponse error = ((NetworkResponse.NetworkError) response).getError();
            String message = error == null || error.getError() == null
                    ? fragment.getString(R.string.something_went_wrong) : error.getError();
            DailyRewardStatusFragment.showError$default(fragment, 0, R.drawable.ic_no_internet,
                    fragment.getString(R.string.network_error_title), message, fragment.getString(R.string.retry), 1);
        }
    }
}
