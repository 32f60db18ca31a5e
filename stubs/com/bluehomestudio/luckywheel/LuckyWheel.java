// Stand-in for LuckyWheel_Android (com.github.mmoamenn, JitPack only, not on Maven Central): a
// frame that spins its content a few whole turns and then reports that the target is reached.
package com.bluehomestudio.luckywheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

public class LuckyWheel extends FrameLayout {

    private OnLuckyWheelReachTheTarget onLuckyWheelReachTheTarget;

    public LuckyWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLuckyWheelReachTheTarget(OnLuckyWheelReachTheTarget listener) {
        onLuckyWheelReachTheTarget = listener;
    }

    /** Spins to the given item (1-based); the listener hears when the spin stops. */
    public void rotateWheelTo(int number) {
        // number is ignored: it always turns five whole turns, whereas the library stops the wheel
        // on that item.
        animate().rotation(getRotation() + 360f * 5).setDuration(3000L)
                .setInterpolator(new DecelerateInterpolator())
                .withEndAction(() -> {
                    if (onLuckyWheelReachTheTarget != null) {
                        onLuckyWheelReachTheTarget.onReachTarget();
                    }
                }).start();
    }
}
