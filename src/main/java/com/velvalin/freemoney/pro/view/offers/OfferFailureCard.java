/*
 * Vertical banner that inflates its own title and description views. Each showFailureDetails call
 * sets both texts and replaces the background with a rounded two-colour gradient.
 */
package com.velvalin.freemoney.pro.view.offers;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.approx.white.digicoinz.R;

/**
 * Banner with an offer's status (expired, paused, completed, not available, pending verification)
 * over a left-to-right gradient.
 */
public class OfferFailureCard extends LinearLayout {
    private final AppCompatTextView title;
    private final AppCompatTextView description;

    public OfferFailureCard(Context context) {
        this(context, null);
    }

    public OfferFailureCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_offer_failure_card, this, true);
        title = findViewById(R.id.failure_card_title);
        description = findViewById(R.id.failure_card_description);
    }

    /**
     * The two colour arguments are colour resource ids, resolved with ContextCompat.getColor; a
     * raw ARGB value would not resolve.
     */
    public void showFailureDetails(String titleText, String descriptionText, int gradientStartColor, int gradientEndColor) {
        title.setText(titleText);
        description.setText(descriptionText);
        // LEFT_RIGHT puts the start colour at the left edge; a new drawable on each call replaces
        // any background the layout set.
        GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{
                ContextCompat.getColor(getContext(), gradientStartColor),
                ContextCompat.getColor(getContext(), gradientEndColor)});
        // Uses the same radius dimension as PrimaryCard, so the banner's corners match the cards.
        background.setCornerRadius(getResources().getDimension(R.dimen.primary_card_radius));
        setBackground(background);
    }
}
