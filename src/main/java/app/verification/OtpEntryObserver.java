/*
 * Updates the OTP entry screen from two LiveData streams through one Observer class, with the type
 * field choosing the branch in onChanged. The request branch toggles the numeric keypad and the
 * loader. The timer branch fills the info line and the resend link. Both branches read the
 * fragment's binding again on every call, so values must only arrive while that binding is set.
 */
package app.verification;

import android.view.View;

import androidx.lifecycle.Observer;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.NetworkResponse;
import com.velvalin.freemoney.pro.view.loaders.VerticalLoadingView;

import kotlin.jvm.internal.Intrinsics;

import p3.FragmentOtpEntryBinding;

/**
 * One observer class serves two streams of OtpEntryFragment. Type 0 receives NetworkResponse
 * values of the OTP request, and any other type receives the timer label as a String.
 */
public final class OtpEntryObserver implements Observer {
    /**
     * Chooses the branch of onChanged. It is fixed at construction, so one instance always handles
     * the same stream.
     */
    public final int type;
    /**
     * Owning fragment, whose binding and getString supply every view and text used here.
     */
    public final OtpEntryFragment fragment;

    @Override
    public final void onChanged(Object value) {
        // The check below throws if the fragment given to the constructor was null.
        OtpEntryFragment fragment = this.fragment;
        switch (type) {
            case 0:
                // A value of another type throws ClassCastException. A null response matches
                // neither instanceof test below and changes nothing.
                NetworkResponse networkResponse = (NetworkResponse) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Read on each change rather than cached, so the observer follows the fragment's
                // current binding. An unset binding throws instead of being skipped.
                FragmentOtpEntryBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // Loading swaps the keypad for the loader. Success and NetworkError restore the
                // keypad. Any other response type leaves both views as they are.
                if (networkResponse instanceof NetworkResponse.Loading) {

                    View keypadView = binding.numericKeypad;
                    Intrinsics.checkNotNullExpressionValue(keypadView, "numericKeypad");
                    keypadView.setVisibility(View.GONE);
                    View loadingView = binding.loadingView;
                    Intrinsics.checkNotNullExpressionValue(loadingView, "loadingView");
                    loadingView.setVisibility(View.VISIBLE);
                    // The title is set from R.string.loading on every Loading value and replaces
                    // any earlier title.
                    VerticalLoadingView loadingTitleView = binding.loadingView;
                    String loadingTitle = fragment.getString(R.string.loading);
                    Intrinsics.checkNotNullExpressionValue(loadingTitle, "getString(R.string.loading)");
                    loadingTitleView.setLoadingTitle(loadingTitle);
                } else if (networkResponse instanceof NetworkResponse.Success || networkResponse instanceof NetworkResponse.NetworkError) {
                    View keypadView = binding.numericKeypad;
                    Intrinsics.checkNotNullExpressionValue(keypadView, "numericKeypad");
                    keypadView.setVisibility(View.VISIBLE);
                    View loadingView = binding.loadingView;
                    Intrinsics.checkNotNullExpressionValue(loadingView, "loadingView");
                    loadingView.setVisibility(View.GONE);
                }
                break;
            // Catches every type other than 0, not just 1.
            default:
                // Cast without a check, so a non-String value throws ClassCastException.
                String time = (String) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                FragmentOtpEntryBinding timerBinding = fragment.binding;
                if (timerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // A null label throws here, so the timer stream must only carry strings.
                Intrinsics.checkNotNullExpressionValue(time, "time");

                // An empty label means the countdown has ended: show the not-received text and
                // make the resend link visible and clickable. A non-empty label is placed into
                // resend_otp_with_time with the resend link hidden.
                if (time.length() <= 0) {
                    timerBinding.tvOtpInfo.setVisibility(View.VISIBLE);
                    timerBinding.tvOtpInfo.setText(fragment.getString(R.string.verification_code_not_received));
                    timerBinding.resendOtpTextView.setVisibility(View.VISIBLE);
                    timerBinding.resendOtpTextView.setClickable(true);
                    timerBinding.resendOtpTextView.setText(fragment.getString(R.string.resend_otp));
                    break;
                }

                timerBinding.tvOtpInfo.setVisibility(View.VISIBLE);
                // The label is passed as the format argument. A label of "0:30" therefore appears
                // wherever resend_otp_with_time puts its placeholder.
                timerBinding.tvOtpInfo.setText(fragment.getString(R.string.resend_otp_with_time, time));
                // Only visibility changes here. The clickable state set by an earlier empty label
                // is left as it is.
                timerBinding.resendOtpTextView.setVisibility(View.GONE);
        }
    }

    /**
     * The argument order is fragment first, then type, which is the reverse of the field order.
     */
    public OtpEntryObserver(OtpEntryFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

}
