/*
 * Waits for an animation to end and then dismisses the congrats fragment.
 */
package app.dailyreward;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Closes the reward sheet once the after-claim animation has played.
 */
public final class ClaimAnimationListener extends AnimatorListenerAdapter {
    public final DailyRewardCongratsFragment fragment;

    public ClaimAnimationListener(DailyRewardCongratsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Skips dismissal once the fragment is detached; dismissAllowingStateLoss also works after
        // its state has been saved.
        if (fragment.isAdded()) {
            fragment.dismissAllowingStateLoss();
        }
    }
}
