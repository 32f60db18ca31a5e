/*
 * Closes the fake drag that PagerNudgeRunnable opens on the header pager once its shake animation
 * finishes; cancel, repeat and start need no action, so only onAnimationEnd has a body.
 */
package app.home;

import android.animation.Animator;

import androidx.viewpager2.widget.ViewPager2;

import databinding.FragmentHomeBinding;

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
        ViewPager2 viewPager2 = binding.homeToolbar;
        boolean isFakeDragging = viewPager2.isFakeDragging();
        // Skipped when run never began a fake drag because the user was already dragging. Android
        // also calls onAnimationEnd after a cancel, so the drag is closed then too.
        if (isFakeDragging) {
            viewPager2.endFakeDrag();
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

}
