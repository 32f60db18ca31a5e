/*
 * Turns an animator's values into relative fake drags on the home header pager.
 */
package app.home;

import android.animation.ValueAnimator;

import androidx.viewpager2.widget.ViewPager2;

import databinding.FragmentHomeBinding;
import kotlin.jvm.internal.Ref.FloatRef;

/**
 * Moves the header pager's fake drag by each step of the shake animation.
 */
public final class BounceUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final FragmentHomeBinding binding;
    public final FloatRef previousValue;

    public BounceUpdateListener(FragmentHomeBinding binding, FloatRef previousValue) {
        this.binding = binding;
        this.previousValue = previousValue;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        // Values 0, 10, 4 give steps 0, 10 and -6 if the FloatRef starts at 0, and the pager is
        // dragged by their negatives.
        float step = value - previousValue.element;
        previousValue.element = value;
        ViewPager2 pager = binding.homeToolbar;
        // The value is still recorded when no fake drag runs.
        if (pager.isFakeDragging()) {
            pager.fakeDragBy(-step);
        }
    }
}
