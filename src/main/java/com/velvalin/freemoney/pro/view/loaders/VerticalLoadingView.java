/*
 * Column form of the Lottie loader, with its children centred both ways.
 */
package com.velvalin.freemoney.pro.view.loaders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import com.approx.white.digicoinz.R;

/**
 * Loader in a column: a looping Lottie animation with a title below it.
 */
public class VerticalLoadingView extends LottieLoadingView {
    public VerticalLoadingView(Context context) {
        this(context, null);
    }

    public VerticalLoadingView(Context context, AttributeSet attrs) {
        // Its layout must hold the loading_lottie and loading_title ids that the base class needs.
        super(context, attrs, VERTICAL, Gravity.CENTER, R.layout.layout_vertical_loading_view);
    }
}
