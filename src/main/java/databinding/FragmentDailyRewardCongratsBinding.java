/*
 * Holds the views of the daily-reward congratulations card in final fields, so callers reach each
 * one directly instead of looking it up. The constructor receives every view already resolved and
 * stores each one under the same name. getRoot hands back the outer PrimaryCard, so a host can
 * attach or show the whole card. Nothing here inflates, checks or changes a view.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.velvalin.freemoney.pro.view.PrimaryActionButton;
import com.velvalin.freemoney.pro.view.PrimaryCard;

/**
 * Views of fragment_daily_reward_congrats.
 */
public final class FragmentDailyRewardCongratsBinding implements ViewBinding {
    public final PrimaryCard rootView;
    public final PrimaryActionButton btnClaimReward;
    public final AppCompatImageButton btnClose;
    public final AppCompatTextView desc;
    /**
     * lottieCoin and lottieReward are two separate animation views, so each can be started,
     * stopped or hidden on its own.
     */
    public final LottieAnimationView lottieCoin;
    public final LottieAnimationView lottieReward;
    public final AppCompatTextView subTitle;
    public final AppCompatTextView title;
    public final AppCompatTextView tvBalanceInVelvalinValue;

    public FragmentDailyRewardCongratsBinding(PrimaryCard rootView, PrimaryActionButton btnClaimReward,
            AppCompatImageButton btnClose, AppCompatTextView desc, LottieAnimationView lottieCoin,
            LottieAnimationView lottieReward, AppCompatTextView subTitle, AppCompatTextView title,
            AppCompatTextView tvBalanceInVelvalinValue) {
        this.rootView = rootView;
        this.btnClaimReward = btnClaimReward;
        this.btnClose = btnClose;
        this.desc = desc;
        this.lottieCoin = lottieCoin;
        this.lottieReward = lottieReward;
        this.subTitle = subTitle;
        this.title = title;
        this.tvBalanceInVelvalinValue = tvBalanceInVelvalinValue;
    }

    @Override
    public PrimaryCard getRoot() {
        return rootView;
    }
}
