/*
 * Holds the views of the referral error panel, which LanguagePickerFragment builds from the
 * included layout and nests inside its screen binding. The fragment hides or shows retryButton and
 * fills errorText depending on the error code it receives.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.velvalin.freemoney.pro.view.PrimaryActionButton;

/**
 * Views of layout/layout_invalid_referral_code (the picker's referral error panel); errorText is
 * its error_desc text.
 */
public final class LayoutInvalidReferralCodeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView errorText;
    public final AppCompatTextView errorTitle;
    public final LottieAnimationView lottie;
    public final PrimaryActionButton retryButton;
    /**
     * LanguagePickerFragment builds this from the same view as rootView, so both fields point at
     * one panel.
     */
    public final ConstraintLayout layout;

    public LayoutInvalidReferralCodeBinding(ConstraintLayout rootView, AppCompatTextView errorText, AppCompatTextView errorTitle,
                             LottieAnimationView lottie, PrimaryActionButton retryButton, ConstraintLayout layout) {
        this.rootView = rootView;
        this.errorText = errorText;
        this.errorTitle = errorTitle;
        this.lottie = lottie;
        this.retryButton = retryButton;
        this.layout = layout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
