/*
 * One class serves either screen, chosen by the constructor that ran; the other fragment field
 * stays null, and onChanged branches on tutorialFragment. For referrals it casts the value to a
 * network response and switches the loader, list and error views. For the tutorial it hands the
 * pages to the adapter, rebuilds the indicator dots and lets TutorialPageChangeListener mark the
 * current dot.
 */
package observers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.ErrorResponse;
import com.velvalin.freemoney.pro.model.NetworkResponse;
import com.velvalin.freemoney.pro.model.ReferralsModel;

import java.util.List;

import referral.ViewReferralsFragment;

import tutorial.TutorialFragment;
import tutorial.TutorialPageChangeListener;

import viewmodels.TutorialViewModel;

/**
 * Callbacks of two screens: the referrals of the view-referrals screen (the loader, then the list,
 * or the error view when there is none or the request failed), and the pages of the tutorial (the
 * pager is filled with the view model's pages, one indicator is added per page, then the current
 * page is marked).
 */
public final class ReferralsAndTutorialObserver implements Observer<Object> {
    public final ViewReferralsFragment referralsFragment;
    public final TutorialFragment tutorialFragment;

    public ReferralsAndTutorialObserver(ViewReferralsFragment referralsFragment) {
        this.referralsFragment = referralsFragment;
        this.tutorialFragment = null;
    }

    public ReferralsAndTutorialObserver(TutorialFragment tutorialFragment) {
        this.referralsFragment = null;
        this.tutorialFragment = tutorialFragment;
    }

    @Override
    public void onChanged(Object value) {
        if (tutorialFragment != null) {
            onTutorialPages((List<TutorialViewModel.Page>) value);
            return;
        }
        NetworkResponse<ReferralsModel> response = (NetworkResponse<ReferralsModel>) value;
        // Loading hides the error view and shows the loader but leaves the list's visibility
        // unchanged.
        if (response instanceof NetworkResponse.Loading) {
            referralsFragment.hideErrorView();
            referralsFragment.binding.loadingView.setVisibility(View.VISIBLE);
        } else if (response instanceof NetworkResponse.Success
                && !((NetworkResponse.Success<ReferralsModel>) response).getValue().getReferrals().isEmpty()) {
            // Only a success with at least one referral shows the list. A success with none falls
            // to the last branch and shows the no-referrals texts.
            referralsFragment.hideLoadingView();
            referralsFragment.hideErrorView();
            referralsFragment.binding.layoutReferrals.setVisibility(View.VISIBLE);
            referralsFragment.adapter.submitList(((NetworkResponse.Success<ReferralsModel>) response).getValue().getReferrals());
        } else if (response instanceof NetworkResponse.NetworkError) {
            ErrorResponse error = ((NetworkResponse.NetworkError<?>) response).getError();
            // The server's error text is preferred; without one, the generic message is shown.
            ViewReferralsFragment.showError(referralsFragment, 0, 0, referralsFragment.getString(R.string.network_error_title),
                    error == null || error.getError() == null ? referralsFragment.getString(R.string.something_went_wrong) : error.getError(), 3);
        } else {
            // Reached for an empty success and for any other response type.
            ViewReferralsFragment.showError(referralsFragment, 0, 0, referralsFragment.getString(R.string.no_referrals_title),
                    referralsFragment.getString(R.string.no_referrals_desc), 3);
        }
    }

    private void onTutorialPages(List<TutorialViewModel.Page> pages) {
        TutorialFragment fragment = tutorialFragment;
        // Runs only while the fragment's binding and adapter exist; null pages change nothing.
        if (fragment.binding == null || fragment.adapter == null || pages == null) {
            return;
        }
        fragment.adapter.submitPages(pages);
        LinearLayout indicatorView = fragment.binding.pageIndicatorView;
        // The old dots are removed first, so a repeated page list never adds duplicates.
        indicatorView.removeAllViews();
        ImageView[] indicators = new ImageView[pages.size()];
        // Four dp converted to pixels and truncated by the int cast; for example, density 2.625
        // gives 10.5, which becomes 10 px.
        int margin = (int) (4 * indicatorView.getResources().getDisplayMetrics().density);
        for (int i = 0; i < indicators.length; i++) {
            ImageView indicator = new ImageView(indicatorView.getContext());
            indicator.setImageResource(R.drawable.vp_indicator_unselected);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            indicatorView.addView(indicator, params);
            indicators[i] = indicator;
        }
        fragment.indicators = indicators;
        // With no pages there is no dot to mark, so the listener is not called.
        if (indicators.length > 0) {
            // The listener built here is used once, to mark the pager's current item; it is not
            // registered with the pager.
            new TutorialPageChangeListener(fragment, fragment.binding).onPageSelected(fragment.binding.viewPager.getCurrentItem());
        }
    }
}
