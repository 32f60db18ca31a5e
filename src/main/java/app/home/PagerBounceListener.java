package app.home;

import android.animation.Animator;
import android.view.VelocityTracker;
import android.view.View;

import androidx.viewpager2.widget.ScrollEventAdapter;
import androidx.viewpager2.widget.ViewPager2;

import databinding.FragmentHomeBinding;

import viewpager.FakeDrag;

/**
 * Finishes the fake drag that PagerNudgeRunnable starts. A cancelled ValueAnimator also calls
 * onAnimationEnd, so cancelling needs no separate handling.
 */
public final class PagerBounceListener implements Animator.AnimatorListener{
    public final FragmentHomeBinding binding;

    public PagerBounceListener(FragmentHomeBinding binding) {
        this.binding = binding;
    }
    @Override
    public void onAnimationCancel(Animator animator) {
    }

    // Ends the fake drag and lets the pager settle on the nearest page.
    @Override
    public void onAnimationEnd(Animator animation) {
        ViewPager2 viewPager2 = (ViewPager2) binding.homeToolbar;
        FakeDrag fakeDrag = viewPager2.C;
        ScrollEventAdapter scrollEventAdapter = fakeDrag.b;
        // All work is skipped unless this flag is set. It is cleared below, so a second end call
        // does nothing.
        boolean isFakeDragging = scrollEventAdapter.m;
        int currentItem;
        if (isFakeDragging) {
            if (!((scrollEventAdapter.f == ViewPager2.SCROLL_STATE_DRAGGING ? 1 : 0) != 0) || isFakeDragging) {
                scrollEventAdapter.m = false;
                scrollEventAdapter.h();
                ScrollEventAdapter.ScrollEventValues scrollValues = scrollEventAdapter.g;
                if (scrollValues.c == 0) {
                    currentItem = scrollValues.a;
                    if (currentItem != scrollEventAdapter.h) {
                        scrollEventAdapter.c(currentItem);
                    }
                    scrollEventAdapter.d(ViewPager2.SCROLL_STATE_IDLE);
                    scrollEventAdapter.f();
                } else {
                    scrollEventAdapter.d(ViewPager2.SCROLL_STATE_SETTLING);
                }
            }
            VelocityTracker velocityTracker = fakeDrag.d;
            // Velocity in pixels per second (1000 ms units), capped at the maximum fling velocity
            // that PagerNudgeRunnable stored alongside the tracker.
            velocityTracker.computeCurrentVelocity(1000, fakeDrag.e);
            int xVelocity = (int) velocityTracker.getXVelocity();
            int yVelocity = (int) velocityTracker.getYVelocity();
            // The branch below runs when this call returns false.
            if (!fakeDrag.c.H(xVelocity, yVelocity)) {
                ViewPager2 pager = fakeDrag.a;
                View view = pager.z.c(pager.v);
                if (view != null) {
                    int[] ret = pager.z.b(pager.v, view);
                    // Only a non-zero pair is passed on; 0, 0 triggers no scroll.
                    if (ret[0] != 0 || ret[1] != 0) {
                        pager.y.h0(ret[0], ret[1]);
                    }
                }
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

}
