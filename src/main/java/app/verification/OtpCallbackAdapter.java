/*
 * Forwards an OTP delivered through OtpRetrieverCallback into the OTP view of an OtpEntryFragment,
 * so a retrieved code lands in the same view that keypad digits fill.
 */
package app.verification;

import com.velvalin.freemoney.pro.callback.OtpRetrieverCallback;

import kotlin.jvm.internal.Intrinsics;

import p3.FragmentOtpEntryBinding;

/**
 * Adapter to bridge the [OtpRetrieverCallback] interface to the fragment.
 */
public final class OtpCallbackAdapter implements OtpRetrieverCallback {
    public final OtpEntryFragment fragment;

    @Override
    public void onOtpReceived(String otp) {
        Intrinsics.checkNotNullParameter(otp, "otp");

        FragmentOtpEntryBinding binding = this.fragment.binding;
        // binding is null until the fragment's onCreateView has run, so a callback that arrives
        // earlier throws here and writes nothing.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding.phoneEntryEditText.setText(otp);
    }

    public OtpCallbackAdapter(OtpEntryFragment fragment) {
        this.fragment = fragment;
    }
}
