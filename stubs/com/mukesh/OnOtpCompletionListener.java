// Stand-in for com.github.mukeshsolanki:android-otpview-pinview OnOtpCompletionListener (JitPack
// only, not on Maven Central).
package com.mukesh;

public interface OnOtpCompletionListener {

    void onOtpCompleted(String otp);
}
