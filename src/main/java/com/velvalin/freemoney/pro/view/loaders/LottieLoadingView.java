/*
 * Base for the row and column loaders. The constructor sets the direction and gravity, inflates
 * the subclass layout into itself, and finds the animation and title views by fixed ids.
 */
package com.velvalin.freemoney.pro.view.loaders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.RawRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.approx.white.digicoinz.R;

/**
 * A looping Lottie animation with a title; the subclasses set the direction and layout.
 */
abstract class LottieLoadingView extends LinearLayout {
    private final LottieAnimationView lottie;
    private final AppCompatTextView title;

    LottieLoadingView(Context context, AttributeSet attrs, int orientation, int gravity, @LayoutRes int layout) {
        super(context, attrs);
        setOrientation(orientation);
        setGravity(gravity);
        LayoutInflater.from(context).inflate(layout, this, true);
        // Both lookups return null if the subclass layout lacks the id, and setLottie or
        // setLoadingTitle would then throw.
        lottie = findViewById(R.id.loading_lottie);
        title = findViewById(R.id.loading_title);
    }

    public void setLottie(@RawRes int rawRes) {
        lottie.setAnimation(rawRes);
        // Each call swaps in the new animation and starts it playing.
        lottie.playAnimation();
    }

    public void setLoadingTitle(String text) {
        title.setText(text);
    }
}
