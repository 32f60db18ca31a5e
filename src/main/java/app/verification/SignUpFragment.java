/*
 * Runs the sign-up bottom sheet, which collects a full name, an optional email and an optional
 * referral code, checks them when the action button is tapped and passes valid input to
 * SignUpCoroutine.signup. onCreateView builds the binding. onViewCreated restores the view model's
 * arguments, attaches watchers that clear each field's error while typing, labels the fields and
 * pre-fills the referral code from the view model's referralValidity. Clicks on the action and
 * close buttons both go to onClick, which routes by view id. The view model is resolved lazily
 * through Koin, and sign-up results are observed on the view lifecycle through ScreenCallbacks.
 */
package app.verification;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelStoreOwner;

import authentication.viewmodel.AuthenticationViewModel;
import authentication.viewmodel.SignUpCoroutine;

import app.base.BottomSheetBaseFragment;

import bindings.LayoutFieldBinding;
import bindings.FragmentSignupBinding;

import callbacks.ScreenCallbacks;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.ReferralDeepLinkModel;
import com.velvalin.freemoney.pro.model.ReferralValidityModel;
import com.velvalin.freemoney.pro.view.PrimaryActionButton;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function0;

import di.KoinResolver;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.LazyKt;

import org.koin.core.qualifier.Qualifier;

import app.referral2.LoginFlowCallback;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.text.StringsKt;

public final class SignUpFragment extends BottomSheetBaseFragment implements View.OnClickListener {

    public static final int NO_ARG_DEFAULT = 0;

    /**
     * Nothing is resolved until the first getViewModel call. SYNCHRONIZED makes concurrent first
     * calls share one instance, and the factory passes this fragment as the ViewModelStoreOwner.
     */
    public final Lazy<AuthenticationViewModel> viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new SignUpViewModelFactory(this, null, null));
    /**
     * Set only in onAttach, and only when the host implements LoginFlowCallback, so it may stay
     * null and every use must check it.
     */
    public LoginFlowCallback navigator = null;
    /**
     * Stays null until onCreateView finds every required child view. Each reader throws
     * UninitializedPropertyAccessException if it is still null.
     */
    public FragmentSignupBinding binding = null;

    /**
     * Clears the name field's error on each edit, so an error left by a failed submit goes away as
     * soon as the user types.
     */
    public static final class NameTextWatcher implements TextWatcher {
        public final SignUpFragment fragment;
        public final FragmentSignupBinding binding;

        public NameTextWatcher(FragmentSignupBinding binding, SignUpFragment fragment) {
            this.binding = binding;
            this.fragment = fragment;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The error is replaced with the R.string.empty resource rather than hidden, so the
            // error view keeps its visibility.
            binding.nameEntryField.errorTextView.setText(fragment.getString(R.string.empty));
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Clears the email field's error on each edit, the same way as for the name field.
     */
    public static final class EmailTextWatcher implements TextWatcher {
        public final SignUpFragment fragment;
        public final FragmentSignupBinding binding;

        public EmailTextWatcher(FragmentSignupBinding binding, SignUpFragment fragment) {
            this.binding = binding;
            this.fragment = fragment;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            binding.emailEntryField.errorTextView.setText(fragment.getString(R.string.empty));
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Clears the referral field's error on each edit. This also fires on a programmatic setText,
     * which is why onViewCreated sets the referral error only after it sets the text.
     */
    public static final class ReferralTextWatcher implements TextWatcher {
        public final SignUpFragment fragment;
        public final FragmentSignupBinding binding;

        public ReferralTextWatcher(FragmentSignupBinding binding, SignUpFragment fragment) {
            this.binding = binding;
            this.fragment = fragment;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            binding.referralEntryField.errorTextView.setText(fragment.getString(R.string.empty));
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent, so no layout parameters from container are applied here.
        View view = this.getLayoutInflater().inflate(R.layout.fragment_signup, null, false);
        // id is updated before each lookup, so when a lookup returns null, the exception at the
        // end names that view. For example, if emailEntryField is absent, id still holds
        // R.id.emailEntryField when the throw runs.
        int id = R.id.actionButton;
        PrimaryActionButton actionButton = ViewBindings.findChildViewById(view, id);
        if ((actionButton) != null) {
            id = R.id.closeImageView;
            AppCompatImageView closeImageView = ViewBindings.findChildViewById(view, id);
            if ((closeImageView) != null) {
                id = R.id.emailEntryField;
                View emailEntryField = ViewBindings.findChildViewById(view, id);
                if ((emailEntryField) != null) {
                    // Each entry field is an included layout, bound through LayoutFieldBinding to
                    // give it its own label, text entry and error views.
                    LayoutFieldBinding emailFieldBinding = LayoutFieldBinding.bind(emailEntryField);
                    id = R.id.informationFlow;
                    Flow informationFlow = ViewBindings.findChildViewById(view, id);
                    if ((informationFlow) != null) {
                        id = R.id.nameEntryField;
                        View nameEntryField = ViewBindings.findChildViewById(view, id);
                        if ((nameEntryField) != null) {
                            LayoutFieldBinding nameFieldBinding = LayoutFieldBinding.bind(nameEntryField);
                            id = R.id.referralEntryField;
                            View referralEntryField = ViewBindings.findChildViewById(view, id);
                            if ((referralEntryField) != null) {
                                LayoutFieldBinding referralFieldBinding = LayoutFieldBinding.bind(referralEntryField);
                                id = R.id.subTitleTextView;
                                AppCompatTextView subTitleTextView = ViewBindings.findChildViewById(view, id);
                                if ((subTitleTextView) != null) {
                                    id = R.id.titleTextView;
                                    AppCompatTextView titleTextView = ViewBindings.findChildViewById(view, id);
                                    if ((titleTextView) != null) {
                                        // The cast requires the layout root to be a
                                        // NestedScrollView; any other root throws
                                        // ClassCastException.
                                        NestedScrollView root = (NestedScrollView) view;
                                        binding = new FragmentSignupBinding(root, actionButton, closeImageView, emailFieldBinding, informationFlow, nameFieldBinding, referralFieldBinding, subTitleTextView, titleTextView);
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

        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Must run first, because the subtitle reads phoneNumber and the referral pre-fill reads
        // referralValidity from the restored state.
        getViewModel().restoreArguments(getArguments());
        FragmentSignupBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        NameTextWatcher nameWatcher = new NameTextWatcher(binding, this);
        binding.nameEntryField.textEntryTextView.addTextChangedListener(nameWatcher);
        EmailTextWatcher emailWatcher = new EmailTextWatcher(binding, this);
        binding.emailEntryField.textEntryTextView.addTextChangedListener(emailWatcher);
        ReferralTextWatcher referralWatcher = new ReferralTextWatcher(binding, this);
        binding.referralEntryField.textEntryTextView.addTextChangedListener(referralWatcher);
        // The view model's phone number is formatted into the subtitle string.
        binding.subTitleTextView.setText(this.getString(R.string.signing_up_for_with_mobile_number, getViewModel().phoneNumber));
        binding.nameEntryField.labelTextView.setText(this.getString(R.string.name));
        binding.nameEntryField.textEntryTextView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        binding.nameEntryField.textEntryTextView.setHint(this.getString(R.string.enter_your_full_name_here));
        binding.emailEntryField.labelTextView.setText(this.getString(R.string.email_address_optional));
        binding.emailEntryField.textEntryTextView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        binding.emailEntryField.textEntryTextView.setHint(this.getString(R.string.enter_your_email_address));
        binding.referralEntryField.labelTextView.setText(this.getString(R.string.referral_code));
        // The referral field keeps the input type from the layout; only the name and email fields
        // set one here.
        binding.referralEntryField.textEntryTextView.setHint(this.getString(R.string.referral_code_if_any));
        // With no referral data the method ends here, leaving the referral field empty with no
        // error.
        ReferralValidityModel referralValidity = getViewModel().referralValidity;
        if (referralValidity == null) {
            return;
        }
        // referralCode stays null when either the deep-link model or its code is missing, and
        // setText(null) then shows an empty field.
        ReferralValidityModel currentValidity = getViewModel().referralValidity;
        String referralCode = null;
        if (currentValidity != null) {
            ReferralDeepLinkModel deepLinkModel = currentValidity.getReferralDeepLinkModel();
            if (deepLinkModel != null) {
                referralCode = deepLinkModel.getReferralCode();
            }
        }
        binding.referralEntryField.textEntryTextView.setText(referralCode);
        boolean isValid = referralValidity.isValid();
        // An invalid code stays in the field with the exhausted-code message beneath it. This has
        // to come after setText, because the watcher would otherwise wipe the message.
        binding.referralEntryField.errorTextView.setText(isValid ? "" : this.getString(R.string.exhausted_referral_code));
    }

    @Override
    public void onClick(View v) {
        // A null view gives a null id, which matches neither branch, so the click is ignored.
        Integer id = v != null ? v.getId() : null;
        FragmentSignupBinding binding;
        if (id != null && id == R.id.actionButton) {
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // All three values are trimmed before they are checked, so text made only of spaces
            // counts as empty.
            CharSequence userName =
                    StringsKt.trim((CharSequence) String.valueOf(binding.nameEntryField.textEntryTextView.getText()))
                            .toString();
            CharSequence email =
                    StringsKt.trim((CharSequence) String.valueOf(binding.emailEntryField.textEntryTextView.getText()))
                            .toString();
            CharSequence referralCode =
                    StringsKt.trim((CharSequence) String.valueOf(binding.referralEntryField.textEntryTextView.getText()))
                            .toString();
            // The checks stop at the first failure, so one tap shows at most one error. For
            // example, name "A" fails here and email is not checked. Name "Al" with email "x@"
            // gives the email error. An empty referral passes, while "Q" fails its two-character
            // minimum.
            if ((TextUtils.isEmpty(userName) || userName.length() < 2)) {
                binding.nameEntryField.errorTextView.setText(this.getString(R.string.invalid_full_name_error));
            } else if ((!TextUtils.isEmpty(email) && !Patterns.EMAIL_ADDRESS.matcher(email).matches())) {
                binding.emailEntryField.errorTextView.setText(this.getString(R.string.invalid_email_address_error));
            } else if ((!TextUtils.isEmpty(referralCode) && referralCode.length() < 2)) {
                binding.referralEntryField.errorTextView.setText(this.getString(R.string.invalid_referral_code_error));
            } else {
                // Reached only when every check has passed. The name, email and referral code are
                // passed as strings, with an empty string as the fourth argument.
                AuthenticationViewModel viewModel = this.getViewModel();
                viewModel.phoneNumber = viewModel.phoneNumber;
                SignUpCoroutine.signup(viewModel, referralCode.toString(), userName.toString(), "", email.toString());
            }
        } else if (id != null && id == R.id.closeImageView) {
            // The host is told before the sheet is dismissed. Without a LoginFlowCallback host, the
            // sheet is only dismissed.
            if (navigator != null) {
                navigator.onDone();
            }
            this.dismiss();
        }

    }

    /**
     * The first call triggers the Koin resolution set up in the viewModel field.
     */
    public final AuthenticationViewModel getViewModel() {
        return this.viewModel.getValue();
    }

    @Override
    public void setupObservers() {
        // getViewLifecycleOwner throws while no view exists, so this must run between onCreateView
        // and onDestroyView. The observer detaches when the view is destroyed.
        this.getViewModel().signUpResult.observe(this.getViewLifecycleOwner(), new ScreenCallbacks(this));
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (context instanceof LoginFlowCallback) {
            navigator = ((LoginFlowCallback) context);
        }

    }

    @Override
    public void initViews() {
        // Needs onCreateView to have already set binding; otherwise it throws here.
        FragmentSignupBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Both buttons share this fragment as their listener, and onClick tells them apart by id.
        binding.actionButton.setOnClickListener(this);
        binding.closeImageView.setOnClickListener(this);
    }

    /**
     * Acts as the initializer for the lazy viewModel field. Each invoke asks KoinResolver for an
     * AuthenticationViewModel bound to the stored owner.
     */
    public static final class SignUpViewModelFactory extends Lambda implements Function0 {
        public final ViewModelStoreOwner owner;

        public SignUpViewModelFactory(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final Object invoke() {
            // Passes null for both the qualifier and the parameters, so the default
            // AuthenticationViewModel definition is resolved.
            return KoinResolver.resolveViewModel(owner, null, Reflection.getOrCreateKotlinClass(AuthenticationViewModel.class), null);
        }

    }

}//class ends
