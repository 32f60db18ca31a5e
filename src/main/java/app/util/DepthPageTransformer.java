/*
 * Moves ViewPager2 pages by their offset. Pages outside -1..1 are hidden. The current page and
 * pages to its left stay full size in front. Pages to its right fade, shrink and shift up behind
 * it.
 */
package app.util;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class DepthPageTransformer implements ViewPager2.PageTransformer {

    @Override
    public void transformPage(View view, float position) {

        int height = view.getHeight();
        // The check is written as !(position <= 1) so that NaN also counts as off-screen.
        if (position < -1.0f || !(position <= 1.0f)) {
            view.setAlpha(0.0f);
            return;
        }
        if (position <= 0.0f) {
            view.setAlpha(1.0f);
            view.setTranslationY(0.0f);
            view.setTranslationZ(1.0f);
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);
            return;
        }
        if (position <= 1.0f) {
            view.setAlpha(1.0f - position);
            view.setTranslationY(height * (-position));
            view.setTranslationZ(-1.0f);
            // Scale falls linearly from 1 at position 0 to 0.75 at position 1. At 0.5 it is 0.5 ×
            // 0.25 + 0.75 = 0.875.
            float scale = ((1.0f - Math.abs(position)) * 0.25f) + 0.75f;
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }
}
