/*
 * Offsets header pages sideways so the next card peeks in.
 */
package app.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Shifts each header page towards the current one so the next card's edge stays visible.
 */
public final class PagerTransformer implements ViewPager2.PageTransformer {
    public final float offsetPx;

    public PagerTransformer(float offsetPx) {
        this.offsetPx = offsetPx;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // With offsetPx 40, position 1 moves the page by -40 and position -1 by 40, while the
        // current page stays put.
        page.setTranslationX(-offsetPx * position);
    }
}
