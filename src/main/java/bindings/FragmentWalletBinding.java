/*
 * Holds the wallet screen's views: the wallet card with balance, minimum payout and progress, a
 * redeem button, a loader, an error view, and a tab layout with its pager. The constructor takes
 * arguments named after the layout's ids. It stores most of them under the same names but renames
 * three.
 */
package bindings;

import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.velvalin.freemoney.pro.view.PrimaryActionButton;
import com.velvalin.freemoney.pro.view.loaders.HorizontalLoadingView;
import com.velvalin.freemoney.pro.view.wallet.ErrorView;

/**
 * Views of fragment_wallet, mostly under their id names; HistoryEventHandler reads the wallet
 * card's amounts and progress as balanceAmount, progressIndicator and minPayoutAmount.
 */
public final class FragmentWalletBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final PrimaryActionButton btnRedeemNow;
    /**
     * A circular ProgressBar for the minimum payout, separate from the LinearProgressIndicator
     * held as progressIndicator.
     */
    public final ProgressBar circularProgressMinimumPayout;
    public final AppCompatTextView conversionRate;
    public final ErrorView errorView;
    public final ConstraintLayout layoutMinPayout;
    public final ConstraintLayout layoutWallet;
    public final HorizontalLoadingView loadingView;
    /**
     * balanceAmount holds the tvWalletBalance argument, minPayoutAmount holds tvMinPayout, and
     * progressIndicator holds progressMinPayout.
     */
    public final AppCompatTextView balanceAmount;
    public final AppCompatTextView minPayoutAmount;
    public final LinearProgressIndicator progressIndicator;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * After rootView, the parameters run in alphabetical order of the layout ids. Same-typed
     * neighbours, such as the ConstraintLayouts and the text views, are told apart only by
     * position.
     */
    public FragmentWalletBinding(CoordinatorLayout rootView, PrimaryActionButton btnRedeemNow,
            ProgressBar circularProgressMinimumPayout, AppCompatTextView conversionRate, ErrorView errorView,
            ConstraintLayout layoutMinPayout, ConstraintLayout layoutMinPayoutProgress, ConstraintLayout layoutWallet,
            com.velvalin.freemoney.pro.view.PrimaryCard layoutWalletCard, HorizontalLoadingView loadingView,
            com.airbnb.lottie.LottieAnimationView lottie, com.airbnb.lottie.LottieAnimationView lottie2,
            AppCompatTextView minimumPayout, LinearProgressIndicator progressMinPayout, TabLayout tabLayout,
            AppCompatTextView tvMinPayout, AppCompatTextView tvWalletBalance, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnRedeemNow = btnRedeemNow;
        this.circularProgressMinimumPayout = circularProgressMinimumPayout;
        this.conversionRate = conversionRate;
        this.errorView = errorView;
        this.layoutMinPayout = layoutMinPayout;
        this.layoutWallet = layoutWallet;
        this.loadingView = loadingView;
        this.balanceAmount = tvWalletBalance;
        this.minPayoutAmount = tvMinPayout;
        this.progressIndicator = progressMinPayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
