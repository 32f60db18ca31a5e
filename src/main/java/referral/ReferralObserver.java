/*
 * Serves as two LiveData observers for ReferralFragment, chosen by the index given at
 * construction: index 0 receives a login flag, and index 1 receives a LocalResponse for the invite
 * link. Both write straight to the fragment's binding, so they must receive values only while its
 * view exists. Any index other than 0 takes the invite-link path.
 */
package referral;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import app.referral.ReferralViewModel;
import app.util.AppUtils;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.LocalResponse;

/**
 * Observer of the refer-and-earn screen. Index 0 follows the login state: a guest sees the error
 * view asking to log in, a logged-in user the referral card (fetched if not yet asked for).
 * Index 1 follows the invite link: the CTA loads while it is built, then the share sheet opens
 * with it, or a toast tells it failed.
 */
public final class ReferralObserver implements Observer<Object> {
    public final ReferralFragment fragment;
    public final int index;

    public ReferralObserver(ReferralFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onChanged(Object value) {
        if (index == 0) {
            // Anything other than Boolean.TRUE, including null or a non-Boolean value, counts as
            // logged out.
            boolean loggedIn = Boolean.TRUE.equals(value);
            fragment.binding.errorView.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
            fragment.binding.layoutRules.getRoot().setVisibility(loggedIn ? View.VISIBLE : View.GONE);
            if (!loggedIn) {
                fragment.binding.btnCta.setVisibility(View.GONE);
                fragment.binding.btnViewReferrals.setVisibility(View.GONE);
                fragment.binding.errorView.setErrorTitle(fragment.getString(R.string.login_to_refer_title));
                fragment.binding.errorView.setErrorDesc(fragment.getString(R.string.login_to_refer_desc));
                fragment.binding.errorView.setAction(fragment.getString(R.string.login), fragment.errorListener);
                return;
            }
            ReferralViewModel viewModel = fragment.getViewModel();
            // The fetch starts only while the code state is still null, so repeated logged-in
            // values don't start a request once a state is recorded.
            if (viewModel.getReferralCodeStateLive().getValue() == null) {
                viewModel.fetchReferralCode();
            }
            return;
        }
        // This runs for every value, so the button's loading indicator clears as soon as a Success
        // or Error arrives.
        fragment.binding.btnCta.setLoading(value instanceof LocalResponse.Loading);
        if (value instanceof LocalResponse.Success) {
            // The cast assumes the Success payload is a String. The link is placed into the
            // share_invite text and sent through a chooser.
            String url = (String) ((LocalResponse.Success<?>) value).getData();
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.share_invite, url));
            fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.refer_a_friend_now)));
        } else if (value instanceof LocalResponse.Error) {
            AppUtils.showToast(fragment, R.string.share_link_failed, 0);
        }
    }
}
