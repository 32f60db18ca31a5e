package com.velvalin.freemoney.pro.view.loaders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.RawRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.approx.white.digicoinz.R;

/**
 * Loader in a row: a looping Lottie animation with a title beside it.
 */
public class HorizontalLoadingView extends LinearLayout {
    private final LottieAnimationView lottie;
    private final AppCompatTextView title;

    public HorizontalLoadingView(Context context) {
        this(context, null);
    }

    public HorizontalLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(android.view.Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_horizontal_loading_view, this, true);
        lottie = findViewById(R.id.loading_lottie);
        title = findViewById(R.id.loading_title);
    }

    public void setLottie(@RawRes int rawRes) {
        lottie.setAnimation(rawRes);
        lottie.playAnimation();
    }

    public void setLoadingTitle(String text) {
        title.setText(text);
    }
}
