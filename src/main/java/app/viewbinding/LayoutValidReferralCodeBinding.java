/*
 * Holds the valid-referral-code panel's views as final fields: an animation, an inner layout and
 * two text views for the referrer.
 */
package app.viewbinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of layout/layout_valid_referral_code (the picker's "referred by" panel).
 */
public final class LayoutValidReferralCodeBinding implements ViewBinding {
    /**
     * This is what getRoot returns, so callers attach or show this view. The layout field is a
     * separate inner ConstraintLayout.
     */
    public final ConstraintLayout rootView;
    public final LottieAnimationView lottie;
    public final ConstraintLayout layout;
    public final AppCompatTextView tvReferrerName;
    public final AppCompatTextView youWereReferredBy;

    public LayoutValidReferralCodeBinding(ConstraintLayout rootView, LottieAnimationView lottie, ConstraintLayout layout,
                                   AppCompatTextView tvReferrerName, AppCompatTextView youWereReferredBy) {
        this.rootView = rootView;
        this.lottie = lottie;
        this.layout = layout;
        this.tvReferrerName = tvReferrerName;
        this.youWereReferredBy = youWereReferredBy;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
