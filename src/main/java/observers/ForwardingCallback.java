package observers;

import android.view.View;

import androidx.lifecycle.Observer;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.ErrorResponse;
import com.velvalin.freemoney.pro.model.NetworkResponse;
import com.velvalin.freemoney.pro.model.ReferralsModel;

import referral.ReferralFragment2;

/**
 * Shows the referrals of the view-referrals screen: the loader, then the list, or the error view
 * when there is none or the request failed.
 */
public final class ForwardingCallback implements Observer<NetworkResponse<ReferralsModel>> {
    public final ReferralFragment2 fragment;

    public ForwardingCallback(ReferralFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(NetworkResponse<ReferralsModel> response) {
        if (response instanceof NetworkResponse.Loading) {
            fragment.hideErrorView();
            fragment.binding.loadingView.setVisibility(View.VISIBLE);
        } else if (response instanceof NetworkResponse.Success
                && !((NetworkResponse.Success<ReferralsModel>) response).getValue().getReferrals().isEmpty()) {
            fragment.hideLoadingView();
            fragment.hideErrorView();
            fragment.binding.layoutReferrals.setVisibility(View.VISIBLE);
            fragment.adapter.submitList(((NetworkResponse.Success<ReferralsModel>) response).getValue().getReferrals());
        } else if (response instanceof NetworkResponse.NetworkError) {
            ErrorResponse error = ((NetworkResponse.NetworkError<?>) response).getError();
            ReferralFragment2.showError(fragment, 0, 0, fragment.getString(R.string.network_error_title),
                    String.valueOf(error != null ? error.getError() : null), 3);
        } else {
            ReferralFragment2.showError(fragment, 0, 0, fragment.getString(R.string.no_referrals_title),
                    fragment.getString(R.string.no_referrals_desc), 3);
        }
    }
}
