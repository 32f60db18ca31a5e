/*
 * Vertical, horizontally centred view that inflates its own layout and has setters for the
 * animation, image, title, description and action button. Each setter decides visibility from its
 * own argument, so the parts show or hide independently. The animation and the image can both be
 * visible. Button taps go to a ClickDispatcher built on this view, and setAction stores the
 * listener in a public field.
 */
package com.velvalin.freemoney.pro.view.wallet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.view.PrimaryActionButton;

import app.ui.clicks.ClickDispatcher;

/**
 * Empty and error state of a screen: an animation or an image, a title, a description and one
 * action button. A resource id of 0 or an empty text hides that part.
 */
public class ErrorView extends LinearLayout {

    /** Told when the action button is tapped; screens implement one of the two names. */
    public interface ErrorViewListener {
        /**
         * Each default forwards to the other, so an implementation overrides one of them, and both
         * names then lead to it.
         */
        default void onRetry() {
            onActionClick();
        }

        default void onActionClick() {
            onRetry();
        }
    }

    /**
     * Public, and replaced on every setAction call, including with null.
     */
    public ErrorViewListener listener;
    private final LottieAnimationView lottie;
    private final AppCompatImageView image;
    private final AppCompatTextView title;
    private final AppCompatTextView description;
    private final PrimaryActionButton button;

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.layout_error_view, this, true);
        lottie = findViewById(R.id.error_view_lottie);
        image = findViewById(R.id.error_view_image);
        title = findViewById(R.id.error_view_title);
        description = findViewById(R.id.error_view_description);
        button = findViewById(R.id.error_view_button);
        // This class never calls the listener itself; taps go to a ClickDispatcher given this
        // view.
        button.setOnClickListener(new ClickDispatcher(this));
    }

    public void setLottie(int rawRes) {
        if (rawRes == 0) {
            // A hidden animation is cancelled too, so it does not keep running out of sight.
            lottie.cancelAnimation();
            lottie.setVisibility(GONE);
            return;
        }
        lottie.setVisibility(VISIBLE);
        lottie.setAnimation(rawRes);
        lottie.playAnimation();
    }

    public void setImage(int drawableRes) {
        image.setVisibility(drawableRes == 0 ? GONE : VISIBLE);
        // The drawable is loaded only when shown; hiding leaves the previous drawable in place.
        if (drawableRes != 0) image.setImageResource(drawableRes);
    }

    public void setErrorTitle(String text) {
        title.setText(text);
        // Null and empty both hide the title; the text is still written first, so no old title
        // lingers.
        title.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    public void setErrorDesc(String text) {
        description.setText(text);
        description.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    /** The action button with its text; no text or no listener hides it. */
    public void setAction(String text, ErrorViewListener listener) {
        this.listener = listener;
        button.setText(text);
        // For example, setAction("Retry", null) stores null and hides the button even though it
        // has text.
        button.setVisibility(text == null || text.isEmpty() || listener == null ? GONE : VISIBLE);
    }

    public void setButton(String text, ErrorViewListener listener) {
        // setButton and setActionButton are plain aliases of setAction with the same behaviour.
        setAction(text, listener);
    }

    public void setActionButton(String text, ErrorViewListener listener) {
        setAction(text, listener);
    }
}
