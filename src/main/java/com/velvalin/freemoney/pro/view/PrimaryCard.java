/*
 * Material card that applies the app's default corner radius unless the XML sets cardCornerRadius
 * itself.
 */
package com.velvalin.freemoney.pro.view;

import android.content.Context;
import android.util.AttributeSet;

import com.approx.white.digicoinz.R;
import com.google.android.material.card.MaterialCardView;

/**
 * The app's rounded card: the root of sheets, dialogs and list rows. It is a FrameLayout, so a
 * layout with several views puts one container inside it.
 */
public class PrimaryCard extends MaterialCardView {

    public PrimaryCard(Context context) {
        this(context, null);
    }

    public PrimaryCard(Context context, AttributeSet attrs) {
        this(context, attrs, com.google.android.material.R.attr.materialCardViewStyle);
    }

    public PrimaryCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only an explicit app:cardCornerRadius in the XML is checked, so a radius from the style
        // is replaced by the dimension; cards built in code (attrs null) always get it.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "cardCornerRadius") == null) {
            setRadius(getResources().getDimension(R.dimen.primary_card_radius));
        }
    }
}
