package app.home;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.viewpager2.widget.ScrollEventAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.approx.white.digicoinz.R;

import databinding.FragmentHomeBinding;

import internal.FloatRef;

import viewpager.FakeDrag;

/**
 * Shakes the header pager so the pager visibly moves. PagerBounceListener ends the drag when the
 * animation finishes.
 */
public final class PagerNudgeRunnable implements Runnable {
    public PagerNudgeRunnable(View view, HomeFragment fragment) {
        this.fragment = fragment;
    }
    public final HomeFragment fragment;

    // Starts a fake drag on the toolbar pager and shakes it back and forth.
    @Override
    public final void run() {
        HomeFragment homeFragment = fragment;
        FragmentHomeBinding homeFragmentBinding = homeFragment.binding;

        ViewPager2 viewPager2 = (ViewPager2) homeFragmentBinding.homeToolbar;
        FakeDrag fakeDrag = viewPager2.C;
        // Drag setup is skipped while the pager is already in the dragging state. The shake
        // animation below still runs.
        if (!(fakeDrag.b.f == ViewPager2.SCROLL_STATE_DRAGGING)) {
            fakeDrag.g = 0;
            fakeDrag.f = 0;
            fakeDrag.h = SystemClock.uptimeMillis();
            VelocityTracker velocityTracker = fakeDrag.d;
            // The tracker and the maximum fling velocity are set up on first use only. Later runs
            // just clear the tracker.
            if (velocityTracker == null) {
                fakeDrag.d = VelocityTracker.obtain();
                fakeDrag.e = ViewConfiguration.get(fakeDrag.a.getContext()).getScaledMaximumFlingVelocity();
            } else {
                velocityTracker.clear();
            }
            ScrollEventAdapter scrollEventAdapter = fakeDrag.b;
            scrollEventAdapter.e = 4;
            scrollEventAdapter.g(true);
            if (!fakeDrag.b.e()) {
                fakeDrag.c.o0();
            }
            fakeDrag.a(fakeDrag.h, 0, 0.0f, 0.0f);
        }
        final FloatRef previousValue = new FloatRef();
        // Animates from 0 to bannerShakeThreshold in pixels.
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, homeFragment.getResources().getDimension(R.dimen.bannerShakeThreshold));
        animator.addUpdateListener(new BounceUpdateListener(homeFragmentBinding, previousValue));
        animator.addListener(new PagerBounceListener(homeFragmentBinding));
        // Two repeats in REVERSE mode give three 400 ms passes (out, back, out), 1200 ms in all.
        // The animation ends at the threshold, not at 0.
        animator.setRepeatCount(2);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setDuration(400L);
        animator.start();
    }
}
