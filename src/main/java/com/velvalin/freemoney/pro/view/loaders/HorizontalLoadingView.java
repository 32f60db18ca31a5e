/*
 * Row form of the Lottie loader, with its children centred vertically.
 */
package com.velvalin.freemoney.pro.view.loaders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import com.approx.white.digicoinz.R;

/**
 * Loader in a row: a looping Lottie animation with a title beside it.
 */
public class HorizontalLoadingView extends LottieLoadingView {
    public HorizontalLoadingView(Context context) {
        this(context, null);
    }

    public HorizontalLoadingView(Context context, AttributeSet attrs) {
        // The layout given here must contain the loading_lottie and loading_title views that the
        // base class looks up.
        super(context, attrs, HORIZONTAL, Gravity.CENTER_VERTICAL, R.layout.layout_horizontal_loading_view);
    }
}
