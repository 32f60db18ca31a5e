/*
 * Custom view that inflates view_daily_reward into itself and exposes its two animation views
 * through a small Binding holder. Nothing here switches between them; callers read binding and set
 * each view's state.
 */
package com.velvalin.freemoney.pro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.approx.white.digicoinz.R;

/**
 * The dashboard's daily-reward entry: an animation while a reward waits, else a dimmed icon.
 */
public class DailyRewardView extends FrameLayout {
    /**
     * Created in the constructor and never reassigned, so it is non-null after construction.
     */
    public final Binding binding;

    /** The two views of view_daily_reward. */
    public static final class Binding {
        public final LottieAnimationView lottieView;
        public final LottieAnimationView iconView;

        /**
         * Package-private constructor, so only this package builds a Binding.
         */
        Binding(LottieAnimationView lottieView, LottieAnimationView iconView) {
            this.lottieView = lottieView;
            this.iconView = iconView;
        }
    }

    public DailyRewardView(Context context) {
        this(context, null);
    }

    public DailyRewardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view puts the layout's content inside this FrameLayout. The lookups
        // below depend on that.
        LayoutInflater.from(context).inflate(R.layout.view_daily_reward, this, true);
        // If either id is missing from the layout, its field is null.
        binding = new Binding(findViewById(R.id.dailyRewardLottie), findViewById(R.id.dailyRewardIcon));
    }
}
