/*
 * Shows a bottom sheet that asks for a mobile number and, on the action button, asks the shared
 * AuthenticationViewModel to send an OTP to it. In onViewCreated it passes the arguments that
 * Companion.newInstance fills with a ReferralValidityModel to the view model, then starts the SMS
 * Retriever so a later verification SMS can arrive as the broadcast OtpEntryFragment listens for.
 * Input is checked only by length, with the error shown under the field and cleared on the next
 * edit. The outcome of the OTP request arrives through otpResult, which setupObservers hands to
 * CallbackDispatcher; close notifies the optional LoginFlowCallback host and dismisses.
 */
package app.verification;

import kotlin.LazyKt;

import app.base.BottomSheetBaseFragment;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;

import kotlin.jvm.internal.Intrinsics;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.ReferralValidityModel;
import com.velvalin.freemoney.pro.view.PrimaryActionButton;
import com.velvalin.freemoney.pro.view.PrimaryCard;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import androidx.core.os.BundleKt;
import androidx.viewbinding.ViewBindings;

import app.referral2.LoginFlowCallback;

import k4.SuccessHandler;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import bindings.LayoutFieldBinding;
import p3.FragmentPhoneEntryBinding;

import authentication.viewmodel.AuthenticationViewModel;

import app.dispatch.CallbackDispatcher;

import t4.FailureHandler;

import di.KoinResolver;

/**
 * Acts as the click listener for both of its buttons, which onClick tells apart by id.
 */
public final class PhoneEntryFragment extends BottomSheetBaseFragment implements View.OnClickListener {

    /**
     * Single Companion instance; its constructor takes a marker argument, passed null here.
     */
    public static final Companion Companion = new Companion(null);

    /** The tag its openers show the sheet under. */
    public final String TAG = "PhoneEntryFragment";

    /**
     * Null until onCreateView succeeds; later methods throw UninitializedPropertyAccessException
     * if they run first.
     */
    public FragmentPhoneEntryBinding binding;
    /**
     * Resolved through KoinResolver on the first getViewModel call and cached for later calls.
     */
    public final Lazy viewModel = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new Function0() {
                @Override
                // kotlin.jvm.functions.Function0
                public Object invoke() {
                    return KoinResolver.getViewModel(PhoneEntryFragment.this, null, Reflection.getOrCreateKotlinClass(AuthenticationViewModel.class), null);
                }
            }
    );

    /**
     * Filled in onAttach and called from the close branch of onClick.
     */
    public LoginFlowCallback navigator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without the container; the checks below record each looked-up id in viewId so
        // the final exception names the first missing child.
        View view = getLayoutInflater().inflate(R.layout.fragment_phone_entry, null, false);
        int viewId = R.id.actionButton;
        PrimaryActionButton actionButton = ViewBindings.findChildViewById(view, R.id.actionButton);
        if (actionButton != null) {
            viewId = R.id.closeImageView;
            AppCompatImageView closeImageView = ViewBindings.findChildViewById(view,
                    R.id.closeImageView);
            if (closeImageView != null) {
                viewId = R.id.informationFlow;
                Flow informationFlow = ViewBindings.findChildViewById(view, R.id.informationFlow);
                if (informationFlow != null) {
                    viewId = R.id.phoneEntryEditText;
                    View phoneEntryEditText = ViewBindings.findChildViewById(view, R.id.phoneEntryEditText);
                    if (phoneEntryEditText != null) {
                        // The field is an included layout, bound separately so its label, text
                        // entry and error views are reachable as children of phoneEntryEditText.
                        LayoutFieldBinding entryBinding = LayoutFieldBinding.bind(phoneEntryEditText);
                        viewId = R.id.subTitleTextView;
                        AppCompatTextView subTitleTextView = ViewBindings.findChildViewById(view,
                                R.id.subTitleTextView);
                        if (subTitleTextView != null) {
                            viewId = R.id.titleTextView;
                            AppCompatTextView titleTextView = ViewBindings.findChildViewById(view,
                                    R.id.titleTextView);
                            if (titleTextView != null) {
                                // The root is cast to PrimaryCard, so a layout with another root
                                // type fails here.
                                binding = new FragmentPhoneEntryBinding((PrimaryCard) view, actionButton,
                                        closeImageView, informationFlow, entryBinding, subTitleTextView, titleTextView);

                                PrimaryCard root = binding.getRoot();
                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null; viewId then still holds that view's id.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);


        // Passes the arguments bundle, which newInstance fills with the ReferralValidityModel, to
        // the view model.
        getViewModel().restoreArguments(getArguments());

        Context context;
        if ((context = getContext()) != null) {
            // Starts listening for a verification SMS, whose arrival is delivered as the broadcast
            // that OtpEntryFragment registers for; success and failure go to shared singleton
            // handlers on the main thread. Without a context, the retriever is not started.
            Task task = SmsRetriever.getClient(context).startSmsRetriever();
            Intrinsics.checkNotNullExpressionValue(task, "client.startSmsRetriever()");
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, SuccessHandler.INSTANCE);
            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, FailureHandler.INSTANCE);
        }


        FragmentPhoneEntryBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        TextView textEntryTextView = binding.phoneEntryEditText.textEntryTextView;
        Intrinsics.checkNotNullExpressionValue(textEntryTextView, "phoneEntryEditText.textEntryTextView");
        // Any edit clears the error text, so a message from a rejected submit disappears as soon
        // as the user changes the number; the other two callbacks do nothing.
        textEntryTextView.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.phoneEntryEditText.errorTextView.setText(getString(R.string.empty));
            }
        });

        // The number input class brings up a digit keyboard but sets no length limit; length is
        // checked only on submit.
        binding.phoneEntryEditText.textEntryTextView.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.phoneEntryEditText.labelTextView.setText(getString(R.string.mobile_number));
        binding.phoneEntryEditText.textEntryTextView.setHint(getString(R.string.enter_your_mobile_number));
    }

    public final AuthenticationViewModel getViewModel() {
        return (AuthenticationViewModel) viewModel.getValue();
    }

    @Override
    public void initViews() {
        FragmentPhoneEntryBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.actionButton.setOnClickListener(this);
        binding.closeImageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Integer viewId = (v == null ? null : v.getId());
        if (viewId != null && viewId == R.id.actionButton) {
            FragmentPhoneEntryBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Reads the field as typed, with no trimming or formatting.
            String phoneNumber = String.valueOf(binding.phoneEntryEditText.textEntryTextView.getText());
            // Any text of at least 10 characters is sent, so "9876543210" requests an OTP while
            // "98765" shows the invalid-number error; the minimum already excludes zero length,
            // and there is no upper bound.
            if (phoneNumber.length() != 0 && phoneNumber.length() >= 10) {
                // Returns right away; the result comes back later through otpResult.
                getViewModel().sendOtp(phoneNumber);
                return;
            } else {
                binding.phoneEntryEditText.errorTextView.setText(getString(R.string.invalid_mobile_number_error));
            }
        } else if (viewId != null && viewId == R.id.closeImageView) {
            LoginFlowCallback navigator;
            // navigator exists only if the host implemented LoginFlowCallback in onAttach. Without
            // it, close just dismisses.
            if ((navigator = this.navigator) != null) {
                navigator.onDone();
            }

            dismiss();
        }
    }

    @Override
    public void setupObservers() {
        AuthenticationViewModel viewModel = getViewModel();
        viewModel.otpResult.observe(this.getViewLifecycleOwner(), new CallbackDispatcher(this, viewModel));
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The host is optional as a callback; a host that does not implement LoginFlowCallback
        // leaves navigator null.
        if (context instanceof LoginFlowCallback) {
            this.navigator = (LoginFlowCallback)context;
        }

    }

    public static final class Companion {
        /**
         * Builds a fragment whose arguments hold the model under "REFERRAL_VALIDITY_MODEL".
         * Putting it in arguments rather than a constructor lets the platform recreate the
         * fragment with the same bundle.
         */
        public final PhoneEntryFragment newInstance(ReferralValidityModel model) {
            PhoneEntryFragment fragment = new PhoneEntryFragment();
            fragment.setArguments(BundleKt.bundleOf(new  Pair<String, ReferralValidityModel>("REFERRAL_VALIDITY_MODEL", model)));
            return fragment;
        }
        public Companion(DefaultConstructorMarker marker) {}
    }
}
