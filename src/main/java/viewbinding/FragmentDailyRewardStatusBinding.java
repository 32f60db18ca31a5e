/*
 * Holds three views passed in by the constructor, with a PrimaryCard as the root. Because getRoot
 * returns PrimaryCard rather than View, callers can use the root as a PrimaryCard without a cast.
 */
package viewbinding;

import androidx.viewbinding.ViewBinding;

import com.velvalin.freemoney.pro.view.PrimaryCard;
import com.velvalin.freemoney.pro.view.loaders.VerticalLoadingView;
import com.velvalin.freemoney.pro.view.wallet.ErrorView;

/**
 * Views of fragment_daily_reward_status.
 */
public final class FragmentDailyRewardStatusBinding implements ViewBinding {
    public final PrimaryCard rootView;
    public final ErrorView errorView;
    public final VerticalLoadingView loadingView;

    /**
     * Nothing is looked up or checked here.
     */
    public FragmentDailyRewardStatusBinding(PrimaryCard rootView, ErrorView errorView, VerticalLoadingView loadingView) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.loadingView = loadingView;
    }

    @Override
    public PrimaryCard getRoot() {
        return rootView;
    }
}
