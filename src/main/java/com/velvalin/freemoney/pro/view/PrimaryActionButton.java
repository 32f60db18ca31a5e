/*
 * Material button with a loading mode: setLoading puts a spinning CircularProgressDrawable in the
 * icon slot and disables clicks. Turning loading off stops the spinner and clears the icon. The
 * loading flag is the only state kept.
 */
package com.velvalin.freemoney.pro.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.google.android.material.button.MaterialButton;

/**
 * The app's main call-to-action button. While loading it shows a spinner in place of its icon and
 * takes no clicks.
 */
public class PrimaryActionButton extends MaterialButton {
    private final CircularProgressDrawable progress;
    private boolean loading;

    public PrimaryActionButton(Context context) {
        this(context, null);
    }

    public PrimaryActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, com.google.android.material.R.attr.materialButtonStyle);
    }

    public PrimaryActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progress = new CircularProgressDrawable(context);
        progress.setStrokeWidth(4f);
        // The spinner colour is read once here, so a later change to the text colour does not
        // reach it.
        progress.setColorSchemeColors(getCurrentTextColor());
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        // A call with the value already set returns early, so the spinner is never started or
        // stopped twice.
        if (this.loading == loading) return;
        this.loading = loading;
        setEnabled(!loading);
        if (loading) {
            // The spinner has no size of its own: it takes the text's height.
            if (getIconSize() == 0) setIconSize(Math.round(getTextSize()));
            setIcon(progress);
            progress.start();
        } else {
            progress.stop();
            setIcon(null);
        }
    }
}
