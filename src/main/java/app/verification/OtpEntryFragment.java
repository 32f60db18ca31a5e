/*
 * Shows a bottom sheet where the user enters a one-time code for the phone number restored from
 * the fragment's arguments, and starts login once the code is complete. Digits arrive either from
 * the on-screen numeric keypad through appendDigits and deleteLastDigit, or from an SMS broadcast
 * whose receiver is registered in onStart, removed in onStop, and writes through
 * OtpCallbackAdapter. Both paths end in the OTP view, whose completion listener calls
 * onOtpCompleted; that method checks the view model's isLoading flag before calling
 * LoginCoroutine.login. The binding field is filled by onCreateView and must exist before any
 * other method touches views, while the shared AuthenticationViewModel carries the phone number,
 * loading state and the LiveData results observed in initDialogListeners.
 */
package app.verification;

import kotlin.LazyKt;

import app.base.BaseBottomSheetDialog;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;

import kotlin.jvm.internal.Intrinsics;

import com.approx.white.digicoinz.R;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.mukesh.OtpView;
import com.velvalin.freemoney.pro.utils.OtpRetrieverBroadcastReceiver;
import com.velvalin.freemoney.pro.view.NumericKeypadView;
import com.velvalin.freemoney.pro.view.PrimaryCard;
import com.velvalin.freemoney.pro.view.loaders.VerticalLoadingView;

import androidx.viewbinding.ViewBindings;

import app.referral2.LoginFlowCallback;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

import p3.FragmentOtpEntryBinding;

import authentication.viewmodel.AuthenticationViewModel;
import authentication.viewmodel.LoginCoroutine;

import app.dispatch.CallbackDispatcher;

import di.KoinResolver;

import wd.NumericKeypadCallback;

import com.mukesh.OnOtpCompletionListener;

/**
 * Acts as its own keypad callback, OTP completion listener and click listener, so all user input
 * reaches the methods below on this one object.
 */
public final class OtpEntryFragment extends BaseBottomSheetDialog implements NumericKeypadCallback, OnOtpCompletionListener, View.OnClickListener {
    /**
     * Resolved through KoinResolver on the first getViewModel call and cached afterwards;
     * SYNCHRONIZED makes concurrent first calls share one instance.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0() {
        @Override
        // kotlin.jvm.functions.Function0
        public final Object invoke() {
            return KoinResolver.getViewModel(OtpEntryFragment.this, null, Reflection.getOrCreateKotlinClass(AuthenticationViewModel.class), null);
        }
    });

    /**
     * Created anew in each onStart and kept here so onStop unregisters that same instance.
     */
    public OtpRetrieverBroadcastReceiver receiver;

    /**
     * Filled in onAttach and called from the close branch of onClick.
     */
    public LoginFlowCallback navigator;

    /**
     * Null until onCreateView succeeds; every view access below throws
     * UninitializedPropertyAccessException if it runs earlier.
     */
    public FragmentOtpEntryBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates without a parent and ignores container; the inflated view is returned as the
        // root for the dialog to show.
        View view = getLayoutInflater().inflate(R.layout.fragment_otp_entry, null, false);
        // viewId always holds the id currently being looked up, and the checks stop at the first
        // null, so the exception after them names the first missing view; for example, a missing
        // loadingView leaves viewId at R.id.loadingView.
        int viewId = R.id.closeImageView;
        AppCompatImageView closeImageView = ViewBindings.findChildViewById(view, R.id.closeImageView);
        if (closeImageView != null) {
            viewId = R.id.informationFlow;
            Flow informationFlow = ViewBindings.findChildViewById(view, R.id.informationFlow);
            if (informationFlow != null) {
                viewId = R.id.loadingView;
                VerticalLoadingView loadingView = ViewBindings.findChildViewById(view,
                        R.id.loadingView);
                if (loadingView != null) {
                    viewId = R.id.numberEntryFlow;
                    Flow numberEntryFlow = ViewBindings.findChildViewById(view, R.id.numberEntryFlow);
                    if (numberEntryFlow != null) {
                        viewId = R.id.numericKeypad;
                        NumericKeypadView numericKeypad = ViewBindings.findChildViewById(view,
                                R.id.numericKeypad);
                        if (numericKeypad != null) {
                            viewId = R.id.phoneEntryEditText;
                            OtpView otpView = ViewBindings.findChildViewById(view,
                                    R.id.phoneEntryEditText);
                            if (otpView != null) {
                                viewId = R.id.resendOtpFlow;
                                Flow resendOtpFlow = ViewBindings.findChildViewById(view, R.id.resendOtpFlow);
                                if (resendOtpFlow != null) {
                                    viewId = R.id.resendOtpTextView;
                                    AppCompatTextView resendOtpTextView = ViewBindings.findChildViewById(view,
                                            R.id.resendOtpTextView);
                                    if (resendOtpTextView != null) {
                                        viewId = R.id.subTitleTextView;
                                        AppCompatTextView subTitleTextView = ViewBindings.findChildViewById(view,
                                                R.id.subTitleTextView);
                                        if (subTitleTextView != null) {
                                            viewId = R.id.titleTextView;
                                            AppCompatTextView titleTextView = ViewBindings.findChildViewById(view,
                                                    R.id.titleTextView);
                                            if (titleTextView != null) {
                                                viewId = R.id.tv_otp_error;
                                                AppCompatTextView otpErrorTextView = ViewBindings.findChildViewById(view,
                                                        R.id.tv_otp_error);
                                                if (otpErrorTextView != null) {
                                                    viewId = R.id.tv_otp_info;
                                                    AppCompatTextView otpInfoTextView = ViewBindings.findChildViewById(view,
                                                            R.id.tv_otp_info);
                                                    if (otpInfoTextView != null) {
                                                        // The layout root must be a PrimaryCard; any other
                                                        // root type fails this cast.
                                                        PrimaryCard root = (PrimaryCard) view;
                                                        binding = new FragmentOtpEntryBinding(root, closeImageView,
                                                                informationFlow, loadingView, numberEntryFlow,
                                                                numericKeypad, otpView, resendOtpFlow,
                                                                resendOtpTextView, subTitleTextView, titleTextView,
                                                                otpErrorTextView, otpInfoTextView);
                                                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");

                                                        return root;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the recorded id into a readable
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onStart() {
        super.onStart();

        // Its callback adapter writes any retrieved code into the OTP view of this fragment.
        OtpRetrieverBroadcastReceiver otpBroadcastReceiver = new OtpRetrieverBroadcastReceiver();

        otpBroadcastReceiver.callback = new OtpCallbackAdapter(this);

        receiver = otpBroadcastReceiver;
        // Listens only for the retrieved-message action that follows the startSmsRetriever call in
        // PhoneEntryFragment.
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        Context context = this.getContext();
        if (context != null) {
            // Only Play services may send the broadcast; SDK 33+ also asks whether it is exported.
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(receiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(receiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
            }
        }

    }
    @Override
    public void onStop() {
        super.onStop();
        Context context = this.getContext();
        if (context != null) {
            // Removes the receiver stored by the matching onStart.
            context.unregisterReceiver(receiver);
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        this.getViewModel().restoreArguments(getArguments());

        FragmentOtpEntryBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // phoneNumber must already be set by restoreArguments above, or the subtitle shows whatever
        // the view model held before.
        binding.subTitleTextView.setText(getString(R.string.verify_otp_sent_to_with_mobile, getViewModel().phoneNumber));

        // TYPE_NULL keeps the system keyboard from supplying text, so typed digits come through
        // the numeric keypad callbacks.
        binding.phoneEntryEditText.setInputType(InputType.TYPE_NULL);
        // When the OTP view is complete it calls onOtpCompleted on this fragment.
        binding.phoneEntryEditText.setOtpCompletionListener(this);

        // Keypad presses come back to appendDigits and deleteLastDigit.
        binding.numericKeypad.setNumericKeypadCallback(this);
    }

    @Override
    public void initDialogViews() {
        FragmentOtpEntryBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.closeImageView.setOnClickListener(this);
        binding.resendOtpTextView.setOnClickListener(this);
    }

    @Override
    public void appendDigits(String digits) {
        // Starts from the new digits alone, which are used as they are when the view is empty.
        CharSequence text = digits;
        FragmentOtpEntryBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CharSequence currentText = binding.phoneEntryEditText.getText();
        // With existing text, the Editable is appended in place and then set back, so "12" plus
        // "3" becomes "123"; empty text is replaced, so "" plus "4" gives "4".
        if (!TextUtils.isEmpty(currentText)) {
            Editable editable = binding.phoneEntryEditText.getText();
            text = (editable == null ? null : editable.append(digits));
        }

        binding.phoneEntryEditText.setText(text);
    }

    @Override
    public void deleteLastDigit() {
        FragmentOtpEntryBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        CharSequence text = binding.phoneEntryEditText.getText();
        // Null or empty text leaves the view unchanged; otherwise one character is dropped, so
        // "123" becomes "12".
        if (text != null && text.length() != 0) {
            // The max and min clamps keep subSequence's end between 0 and the current length.
            int newLength = Math.max(0, text.length() - 1);
            CharSequence shortened = text.subSequence(0, Math.min(newLength, text.length()));
            binding.phoneEntryEditText.setText(shortened);
        }
    }

    /**
     * Triggers the lazy lookup on first use; the cast relies on KoinResolver returning an
     * AuthenticationViewModel.
     */
    public final AuthenticationViewModel getViewModel() {
        return (AuthenticationViewModel) viewModel.getValue();
    }

    @Override
    public void onOtpCompleted(String otp) {
        if (otp != null) {
            AuthenticationViewModel viewModel = getViewModel();
            // Only one verification request at a time
            if (!viewModel.isLoading) {
                // Setting the flag before login starts means a second completion, for example from
                // the SMS path and the keypad both filling the view, is dropped while the flag
                // stays true; the code is also stored on the view model.
                viewModel.isLoading = true;
                viewModel.otp = otp;
                LoginCoroutine.login(viewModel, otp);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A null view yields a null id, which matches neither branch.
        Integer viewId = v == null ? null : v.getId();
        if (viewId == null || viewId != R.id.closeImageView) {
            // Resend reuses the phone number held by the view model from the restored arguments,
            // not anything entered on this screen.
            if (viewId != null && viewId == R.id.resendOtpTextView) {
                AuthenticationViewModel viewModel = getViewModel();
                viewModel.sendOtp(viewModel.phoneNumber);
            }
        } else {
            // Close notifies the host only when it implements LoginFlowCallback, then dismisses
            // either way.
            LoginFlowCallback callback;
            if ((callback = navigator) != null) {
                callback.onDone();
            }

            dismiss();
        }


    }

    @Override
    public void initDialogListeners() {
        // Each observation is bound to the view lifecycle owner, so this must run while the
        // fragment's view exists, and the observers stop when that view is destroyed.
        AuthenticationViewModel viewModel = this.getViewModel();
        // The type numbers select the branch in OtpEntryObserver: 0 for request progress, 1 for
        // the countdown label.
        viewModel.otpResult.observe(this.getViewLifecycleOwner(), new OtpEntryObserver(this, 0));
        viewModel.timerLabel.observe(this.getViewLifecycleOwner(), new OtpEntryObserver(this, 1));
        // Login results go to CallbackDispatcher, which receives both this fragment and the view
        // model.
        viewModel.loginResult.observe(this.getViewLifecycleOwner(), new CallbackDispatcher(this, viewModel));
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // navigator stays null when the host does not implement LoginFlowCallback.
        if (context instanceof LoginFlowCallback) {
            this.navigator = (LoginFlowCallback)context;
        }

    }
}
