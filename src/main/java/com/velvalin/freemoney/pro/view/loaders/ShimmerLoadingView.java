/*
 * Vertical view that inflates placeholder rows and fades its own alpha from 1 to 0.4 and back, 800
 * ms each way. The pulse runs only while the view is attached and shown. The attach and visibility
 * callbacks all route through updatePulse.
 */
package com.velvalin.freemoney.pro.view.loaders;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.approx.white.digicoinz.R;

/**
 * Grey placeholder rows shown while content loads; they pulse while the view is shown.
 */
public class ShimmerLoadingView extends LinearLayout {
    private final ObjectAnimator pulse;

    public ShimmerLoadingView(Context context) {
        this(context, null);
    }

    public ShimmerLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_shimmer_loading_view, this, true);
        // Animating this view's own alpha dims all the rows together.
        pulse = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0.4f);
        pulse.setDuration(800);
        pulse.setRepeatMode(ValueAnimator.REVERSE);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updatePulse();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled before detaching, so the endless animator stops driving a view that has left
        // the window.
        pulse.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The field is assigned only after super() and inflation, so a call that arrives earlier
        // sees null.
        if (pulse != null) updatePulse();
    }

    private void updatePulse() {
        if (isAttachedToWindow() && isShown()) {
            if (!pulse.isStarted()) pulse.start();
        } else {
            pulse.cancel();
            // Cancelling leaves the last animated alpha, for example 0.6, so the view is reset to
            // fully opaque.
            setAlpha(1f);
        }
    }
}
