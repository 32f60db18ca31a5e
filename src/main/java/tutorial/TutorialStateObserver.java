package tutorial;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.approx.white.digicoinz.R;

import java.util.List;

import viewmodels.TutorialViewModel;

/**
 * Fills the tutorial pager with the view model's pages and adds one indicator per page, then
 * marks the current page.
 */
public final class TutorialStateObserver implements Observer<List<TutorialViewModel.Page>> {
    public final TutorialFragment fragment;

    public TutorialStateObserver(TutorialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<TutorialViewModel.Page> pages) {
        if (fragment.binding == null || fragment.adapter == null || pages == null) {
            return;
        }
        fragment.adapter.submitPages(pages);
        LinearLayout indicatorView = fragment.binding.pageIndicatorView;
        indicatorView.removeAllViews();
        ImageView[] indicators = new ImageView[pages.size()];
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
        if (indicators.length > 0) {
            new TutorialPageChangeListener(fragment, fragment.binding).onPageSelected(fragment.binding.viewPager.getCurrentItem());
        }
    }
}
