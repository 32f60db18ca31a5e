/*
 * Hints that the header pager can be swiped. run fakes a drag and animates a value from zero to
 * the bannerShakeThreshold dimension and back, passing each value to BounceUpdateListener together
 * with a FloatRef shared across updates; PagerBounceListener ends the drag afterwards. The
 * fragment's binding must already be set when run executes.
 */
package app.home;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.approx.white.digicoinz.R;

import databinding.FragmentHomeBinding;

import kotlin.jvm.internal.Ref.FloatRef;

public final class PagerNudgeRunnable implements Runnable {
    /**
     * The view argument is not kept.
     */
    public PagerNudgeRunnable(View view, HomeFragment fragment) {
        this.fragment = fragment;
    }
    public final HomeFragment fragment;

    // Starts a fake drag on the toolbar pager and shakes it back and forth.
    @Override
    public final void run() {
        HomeFragment homeFragment = fragment;
        FragmentHomeBinding homeFragmentBinding = homeFragment.binding;

        ViewPager2 viewPager2 = homeFragmentBinding.homeToolbar;
        // A real user drag already in progress is reused instead of starting a fake one.
        if (viewPager2.getScrollState() != ViewPager2.SCROLL_STATE_DRAGGING) {
            viewPager2.beginFakeDrag();
        }
        // Starts at 0, matching the animator's first value.
        final FloatRef previousValue = new FloatRef();
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, homeFragment.getResources().getDimension(R.dimen.bannerShakeThreshold));
        animator.addUpdateListener(new BounceUpdateListener(homeFragmentBinding, previousValue));
        animator.addListener(new PagerBounceListener(homeFragmentBinding));
        // Two repeats in REVERSE mode run three passes of 400 ms, 0 up, back down, up again, for
        // 1200 ms in all, finishing at the threshold.
        animator.setRepeatCount(2);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setDuration(400L);
        animator.start();
    }
}
