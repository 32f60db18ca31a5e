/*
 * View binding for the daily check-in rewards card. It holds the close button, streak layout,
 * reward list and texts, next to an ErrorView and a ShimmerLoadingView. The constructor sets all
 * of them once, and getRoot returns the PrimaryCard root.
 */
package databinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvalin.freemoney.pro.view.PrimaryCard;
import com.velvalin.freemoney.pro.view.loaders.ShimmerLoadingView;
import com.velvalin.freemoney.pro.view.wallet.ErrorView;

/**
 * Views of fragment_daily_checkin_rewards.
 */
public final class FragmentDailyCheckinRewardsBinding implements ViewBinding {
    public final PrimaryCard rootView;
    public final AppCompatButton btnClose;
    /**
     * An ErrorView hides each part whose text or resource is empty or 0 when its setters are
     * called.
     */
    public final ErrorView errorView;
    public final ConstraintLayout layoutStreak;
    /**
     * A ShimmerLoadingView pulses only while attached and shown, so hiding it is enough to stop
     * its animation.
     */
    public final ShimmerLoadingView loadingView;
    public final RecyclerView rvDailyCheckinRewards;
    public final AppCompatTextView tvDescText;
    public final AppCompatTextView tvNextRewardText;
    public final AppCompatTextView tvNextRewardTimeValue;
    public final AppCompatTextView tvYourRewardText;

    /**
     * Four AppCompatTextView parameters come in a row; swapping them still compiles but puts text
     * in the wrong place, so follow the field order.
     */
    public FragmentDailyCheckinRewardsBinding(PrimaryCard rootView, AppCompatButton btnClose, ErrorView errorView,
            ConstraintLayout layoutStreak, ShimmerLoadingView loadingView, RecyclerView rvDailyCheckinRewards,
            AppCompatTextView tvDescText, AppCompatTextView tvNextRewardText,
            AppCompatTextView tvNextRewardTimeValue, AppCompatTextView tvYourRewardText) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.errorView = errorView;
        this.layoutStreak = layoutStreak;
        this.loadingView = loadingView;
        this.rvDailyCheckinRewards = rvDailyCheckinRewards;
        this.tvDescText = tvDescText;
        this.tvNextRewardText = tvNextRewardText;
        this.tvNextRewardTimeValue = tvNextRewardTimeValue;
        this.tvYourRewardText = tvYourRewardText;
    }

    @Override
    public PrimaryCard getRoot() {
        return rootView;
    }
}
