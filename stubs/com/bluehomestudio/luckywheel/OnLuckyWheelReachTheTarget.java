// Stand-in for LuckyWheel_Android (com.github.mmoamenn, JitPack only, not on Maven Central):
// the callback when a spin stops.
package com.bluehomestudio.luckywheel;

public interface OnLuckyWheelReachTheTarget {

    void onReachTarget();
}
