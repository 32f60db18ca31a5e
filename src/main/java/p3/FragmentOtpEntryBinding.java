/*
 * Collects the views of the OTP entry sheet, from its PrimaryCard root down to the OtpView, the
 * keypad, the status texts and the Flow groups, so that screen code reaches them as fields instead
 * of by id lookups. The constructor stores each argument unchanged and without null checks.
 * getRoot returns the card that the sheet shows as its content.
 */
package p3;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import com.mukesh.OtpView;
import com.velvalin.freemoney.pro.view.NumericKeypadView;
import com.velvalin.freemoney.pro.view.PrimaryCard;
import com.velvalin.freemoney.pro.view.loaders.VerticalLoadingView;

/**
 * Views of fragment_otp_entry (the OTP sheet).
 */
public final class FragmentOtpEntryBinding {
    public final PrimaryCard root;
    public final AppCompatImageView closeImageView;
    public final Flow informationFlow;
    public final VerticalLoadingView loadingView;
    public final Flow numberEntryFlow;
    public final NumericKeypadView numericKeypad;
    public final OtpView phoneEntryEditText;
    public final Flow resendOtpFlow;
    public final AppCompatTextView resendOtpTextView;
    public final AppCompatTextView subTitleTextView;
    public final AppCompatTextView titleTextView;
    public final AppCompatTextView tvOtpError;
    public final AppCompatTextView tvOtpInfo;

    /**
     * Six parameters share the AppCompatTextView type and three share Flow, so the compiler can't
     * catch two of them passed in swapped places. The fields would then point at the wrong
     * widgets, so call sites must keep this exact order.
     */
    public FragmentOtpEntryBinding(PrimaryCard root, AppCompatImageView closeImageView, Flow informationFlow, VerticalLoadingView loadingView, Flow numberEntryFlow, NumericKeypadView numericKeypad, OtpView phoneEntryEditText, Flow resendOtpFlow, AppCompatTextView resendOtpTextView, AppCompatTextView subTitleTextView, AppCompatTextView titleTextView, AppCompatTextView tvOtpError, AppCompatTextView tvOtpInfo) {
        this.root = root;
        this.closeImageView = closeImageView;
        this.informationFlow = informationFlow;
        this.loadingView = loadingView;
        this.numberEntryFlow = numberEntryFlow;
        this.numericKeypad = numericKeypad;
        this.phoneEntryEditText = phoneEntryEditText;
        this.resendOtpFlow = resendOtpFlow;
        this.resendOtpTextView = resendOtpTextView;
        this.subTitleTextView = subTitleTextView;
        this.titleTextView = titleTextView;
        this.tvOtpError = tvOtpError;
        this.tvOtpInfo = tvOtpInfo;
    }

    public PrimaryCard getRoot() {
        return root;
    }
}
