package app.dailyreward;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.lifecycle.Observer;

import app.base.BaseBottomSheetDialog;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.DailyRewardStatusModel;
import com.velvalin.freemoney.pro.model.ErrorResponse;
import com.velvalin.freemoney.pro.model.NetworkResponse;

import kotlin.Pair;

/**
 * Status result of DailyRewardStatusFragment: the loader while it loads; then the sheet closes and
 * opens today's reward when it is due, else the check-in calendar, both with the status under
 * DAILY_REWARD; an error shows the error view with Retry.
 */
public final class ForwardingCallback implements Observer<NetworkResponse<DailyRewardStatusModel>> {
    public final DailyRewardStatusFragment fragment;

    public ForwardingCallback(DailyRewardStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(NetworkResponse<DailyRewardStatusModel> response) {
        if (response instanceof NetworkResponse.Loading) {
            fragment.hideErrorView();
            fragment.binding.loadingView.setVisibility(View.VISIBLE);
        } else if (response instanceof NetworkResponse.Success) {
            DailyRewardStatusModel status = ((NetworkResponse.Success<DailyRewardStatusModel>) response).getValue();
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
            ErrorResponse error = ((NetworkResponse.NetworkError<DailyRewardStatusModel>) response).getError();
            String message = error == null || error.getError() == null
                    ? fragment.getString(R.string.something_went_wrong) : error.getError();
            DailyRewardStatusFragment.showError$default(fragment, 0, R.drawable.ic_no_internet,
                    fragment.getString(R.string.network_error_title), message, fragment.getString(R.string.retry), 1);
        }
    }
}
