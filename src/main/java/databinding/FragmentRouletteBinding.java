/*
 * Gathers the views of the spin-the-wheel screen into final fields: a header with a back button
 * and title, the wheel, the spin button with its cost row, a countdown to the next spin, loading,
 * error and animation views, and a nested wallet binding. The constructor receives all twenty-two
 * views already resolved, stores each one under its own name and checks none of them. getRoot
 * returns the root ConstraintLayout. The wallet's own views are reached through walletLayout, a
 * LayoutRouletteWalletBinding.
 */
package databinding;

import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bluehomestudio.luckywheel.LuckyWheel;
import com.velvalin.freemoney.pro.view.PrimaryActionButton;
import com.velvalin.freemoney.pro.view.loaders.VerticalLoadingView;
import com.velvalin.freemoney.pro.view.wallet.ErrorView;

import wallet.LayoutRouletteWalletBinding;

/**
 * Views of fragment_roulette.
 */
public final class FragmentRouletteBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout body;
    public final ImageButton btnBack;
    public final PrimaryActionButton btnSpinTheWheel;
    public final ConstraintLayout buttonLayout;
    public final ErrorView errorView;
    /**
     * flowSpinCost is a ConstraintLayout Flow helper: it positions the views it references in a
     * row or a wrapping chain, and it holds no content of its own.
     */
    public final Flow flowSpinCost;
    public final ConstraintLayout header;
    public final AppCompatImageView imgVelvalin;
    /**
     * loadingView and errorView are independent fields, so showing one does not hide the other,
     * and the caller sets the visibility of each.
     */
    public final VerticalLoadingView loadingView;
    public final LottieAnimationView lottie;
    public final AppCompatTextView nextSpinText;
    public final ConstraintLayout nextSpinTimeLayout;
    public final AppCompatTextView spinAndWinDesc;
    public final AppCompatTextView spinAndWinTitle;
    /**
     * Only spinningWheel has the LuckyWheel type. spinnerWheel is a plain image view, so calls
     * that belong to the wheel widget go through spinningWheel.
     */
    public final AppCompatImageView spinnerWheel;
    public final LuckyWheel spinningWheel;
    public final AppCompatTextView toolbarTitle;
    public final AppCompatTextView tvNextSpinInSec;
    public final AppCompatTextView tvSpinCost;
    public final AppCompatTextView tvSpinCostTitle;
    public final LayoutRouletteWalletBinding walletLayout;

    public FragmentRouletteBinding(ConstraintLayout rootView, ConstraintLayout body, ImageButton btnBack,
            PrimaryActionButton btnSpinTheWheel, ConstraintLayout buttonLayout, ErrorView errorView, Flow flowSpinCost,
            ConstraintLayout header, AppCompatImageView imgVelvalin, VerticalLoadingView loadingView,
            LottieAnimationView lottie, AppCompatTextView nextSpinText, ConstraintLayout nextSpinTimeLayout,
            AppCompatTextView spinAndWinDesc, AppCompatTextView spinAndWinTitle, AppCompatImageView spinnerWheel,
            LuckyWheel spinningWheel, AppCompatTextView toolbarTitle, AppCompatTextView tvNextSpinInSec,
            AppCompatTextView tvSpinCost, AppCompatTextView tvSpinCostTitle, LayoutRouletteWalletBinding walletLayout) {
        this.rootView = rootView;
        this.body = body;
        this.btnBack = btnBack;
        this.btnSpinTheWheel = btnSpinTheWheel;
        this.buttonLayout = buttonLayout;
        this.errorView = errorView;
        this.flowSpinCost = flowSpinCost;
        this.header = header;
        this.imgVelvalin = imgVelvalin;
        this.loadingView = loadingView;
        this.lottie = lottie;
        this.nextSpinText = nextSpinText;
        this.nextSpinTimeLayout = nextSpinTimeLayout;
        this.spinAndWinDesc = spinAndWinDesc;
        this.spinAndWinTitle = spinAndWinTitle;
        this.spinnerWheel = spinnerWheel;
        this.spinningWheel = spinningWheel;
        this.toolbarTitle = toolbarTitle;
        this.tvNextSpinInSec = tvNextSpinInSec;
        this.tvSpinCost = tvSpinCost;
        this.tvSpinCostTitle = tvSpinCostTitle;
        this.walletLayout = walletLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
