/*
 * Builds the profile-editing screen. It inflates and binds the layout, fills the view model from a
 * profile passed in the arguments, sets up the three form fields and wires the two buttons.
 * initFragmentViews and initFragmentListeners override the base class and both read binding, so
 * they only work after onCreateView has set it. Clicks go to EditProfileClickListener, and typing
 * goes to the two text watchers. View model changes come back through ProfileObserver instances
 * that are told apart by kind. setSubmitLoading and showError are public so other classes in the
 * package can drive the save button's loading state and report errors.
 */
package app.profile;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.base.BaseFragment;
import app.util.AppUtils;
import app.util.UserSession;

import bindings.LayoutFieldBinding;
import bindings.FragmentEditProfileBinding;

import kotlin.jvm.internal.Intrinsics;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.ProfileInfoModel;
import com.velvalin.freemoney.pro.view.PrimaryActionButton;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.functions.Function0;

import androidx.viewbinding.ViewBindings;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import org.koin.java.KoinJavaComponent;

import java.util.Objects;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.LazyKt;

import org.koin.core.qualifier.Qualifier;

import viewmodel.ProfileViewModel;

public final class EditProfileFragment extends BaseFragment {

    /**
     * Set only by onCreateView. Every reader here checks it and throws an uninitialized-property
     * exception when it is null, so using it before the view exists fails with that error rather
     * than a plain NullPointerException.
     */
    public FragmentEditProfileBinding binding;
    /**
     * Resolves the view model on the first getViewModel call and caches it. NONE mode does no
     * locking, so concurrent first calls from two threads could each run the initializer.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, null, null));

    public static final class ViewModelInitializer extends Lambda implements Function0 {
        public final Fragment owner;

        @Override
        public final Object invoke() {
            // Looks the ProfileViewModel up through Koin's root scope, with owner as the store
            // owner. Repeated lookups for the same fragment therefore return the same instance.
            return ViewModelLazyKt.getLazyViewModelForClass(Reflection.getOrCreateKotlinClass(ProfileViewModel.class), this.owner, KoinJavaComponent.getKoin().getScopeRegistry().getRootScope(), null, null, null, null).getValue();
        }

        /**
         * qualifier and initializer are accepted but not stored; only owner affects the lookup.
         */
        public ViewModelInitializer(Fragment owner, Qualifier qualifier, Function0 initializer) {
            super(0);
            this.owner = owner;
        }
    }

    public final void setSubmitLoading(boolean loading) {
        FragmentEditProfileBinding profileBinding = this.binding;
        if (profileBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        profileBinding.btnSave.setLoading(loading);
    }

    /**
     * Loading is cleared before the null check, so the save button leaves its loading state even
     * when message is null and no toast is shown.
     */
    public final void showError(String message) {
        setSubmitLoading(false);
        if (message != null) {
            AppUtils.showToast(this, message, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void initFragmentListeners() {
        // Each state gets its own ProfileObserver: kind 0 for languageCode, 1 for profileInfo and 2
        // for updateResponse. The kind number is what pairs an observer with its state.
        ProfileViewModel viewModel = getViewModel();
        // All three observers use the view lifecycle owner. They stop when the view is destroyed
        // and are added afresh for the next view, so observers do not pile up when the view is
        // recreated.
        viewModel.languageCode.observe(getViewLifecycleOwner(), new ProfileObserver(this, 0));
        viewModel.profileInfo.observe(getViewLifecycleOwner(), new ProfileObserver(this, 1));
        viewModel.updateResponse.observe(getViewLifecycleOwner(), new ProfileObserver(this, 2));
    }

    @Override
    public void initFragmentViews() {
        FragmentEditProfileBinding profileBinding = this.binding;
        if (profileBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final int changeLanguageKind = 0;
        // Kind 0 opens the language picker. Any non-zero kind saves, which is why saveKind is 1.
        profileBinding.btnChangeLanguage.setOnClickListener(new EditProfileClickListener(this, changeLanguageKind));
        FragmentEditProfileBinding saveBinding = this.binding;
        if (saveBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final int saveKind = 1;
        // The save listener is given the fragment rather than the binding, so it reads the binding
        // current at click time.
        saveBinding.btnSave.setOnClickListener(new EditProfileClickListener(this, saveKind));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Views are looked up one at a time, and id is updated before each lookup. If one is
        // missing, the exception names that view's resource; a layout without btn_save reports
        // btn_save.
        View view = getLayoutInflater().inflate(R.layout.fragment_edit_profile, null, false);
        int id = R.id.btn_change_language;
        AppCompatButton btnChangeLanguage = ViewBindings.findChildViewById(view, R.id.btn_change_language);
        if (btnChangeLanguage != null) {
            id = R.id.btn_save;
            PrimaryActionButton btnSave = ViewBindings.findChildViewById(view, R.id.btn_save);
            if (btnSave != null) {
                id = R.id.layout_email_id;
                View emailIdView = ViewBindings.findChildViewById(view, R.id.layout_email_id);
                if (emailIdView != null) {
                    LayoutFieldBinding layoutEmailId = LayoutFieldBinding.bind(emailIdView);
                    id = R.id.layout_full_name;
                    View fullNameView = ViewBindings.findChildViewById(view, R.id.layout_full_name);
                    if (fullNameView != null) {
                        LayoutFieldBinding layoutFullName = LayoutFieldBinding.bind(fullNameView);
                        id = R.id.layout_phone_number;
                        View phoneNumberView = ViewBindings.findChildViewById(view, R.id.layout_phone_number);
                        if (phoneNumberView != null) {
                            LayoutFieldBinding layoutPhoneNumber = LayoutFieldBinding.bind(phoneNumberView);
                            id = R.id.tv_choose_language_text;
                            AppCompatTextView tvChooseLanguageText = ViewBindings.findChildViewById(view, R.id.tv_choose_language_text);
                            if (tvChooseLanguageText != null) {
                                id = R.id.tv_primary_language;
                                AppCompatTextView tvPrimaryLanguage = ViewBindings.findChildViewById(view, R.id.tv_primary_language);
                                if (tvPrimaryLanguage != null) {
                                    // The binding is built only once all seven child views are
                                    // found. The root cast requires the layout's top element to be
                                    // a ConstraintLayout.
                                    this.binding = new FragmentEditProfileBinding((ConstraintLayout) view, btnChangeLanguage, btnSave, layoutEmailId, layoutFullName, layoutPhoneNumber, tvChooseLanguageText, tvPrimaryLanguage);
                                    ConstraintLayout root = this.binding.getRoot();
                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                    // The root of the new binding becomes the fragment's view, and
                                    // onViewCreated receives it next.
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. At that point id still holds the ID of the
        // first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The base class runs its own view setup before this method touches the view model or the
        // binding.
        super.onViewCreated(view, savedInstanceState);
        ProfileViewModel viewModel = getViewModel();
        Bundle arguments = getArguments();
        Objects.requireNonNull(viewModel);
        // The value handed to profileInfo is the "PROFILE_INFO" parcelable from arguments. It falls back
        // to ProfileInfoModel DEFAULT when arguments is null or lacks that entry, so profileInfo is never
        // given null.
        ProfileInfoModel profileInfoModel = arguments == null ? null : (ProfileInfoModel) arguments.getParcelable("PROFILE_INFO");
        viewModel.profileInfo.setValue(profileInfoModel == null ? ProfileInfoModel.Companion.getDEFAULT() : profileInfoModel);
        FragmentEditProfileBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView fullNameText = binding.layoutFullName.textEntryTextView;
        Intrinsics.checkNotNullExpressionValue(fullNameText, "layoutFullName.textEntryTextView");
        // Each watcher is given the binding and the fragment, so it can reach the field views and
        // the fragment directly.
        fullNameText.addTextChangedListener(new FullNameTextWatcher(binding, this));
        binding.layoutFullName.labelTextView.setText(getString(R.string.name));
        // The person-name variation on a plain text class asks the keyboard for name-style input.
        // The email field below uses the email variation instead.
        binding.layoutFullName.textEntryTextView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        binding.layoutFullName.textEntryTextView.setHint(getString(R.string.enter_your_full_name_here));
        TextView emailText = binding.layoutEmailId.textEntryTextView;
        Intrinsics.checkNotNullExpressionValue(emailText, "layoutEmailId.textEntryTextView");
        emailText.addTextChangedListener(new EmailTextWatcher(binding, this));
        // The label marks email as optional, which matches the save check skipping validation when
        // the field is empty.
        binding.layoutEmailId.labelTextView.setText(getString(R.string.email_address_optional));
        binding.layoutEmailId.textEntryTextView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        binding.layoutEmailId.textEntryTextView.setHint(getString(R.string.enter_your_email_address));
        binding.layoutPhoneNumber.labelTextView.setText(getString(R.string.mobile_number));
        // The phone number field is shown but disabled. The save click reads only name and email,
        // so the phone number is never submitted from this screen.
        binding.layoutPhoneNumber.textEntryTextView.setEnabled(false);
        // languageCode receives the current session language only after all three fields have their
        // labels, hints and input settings.
        getViewModel().languageCode.setValue(UserSession.INSTANCE.getLanguageCode());
    }

    public final ProfileViewModel getViewModel() {
        // The cast reads the lazily resolved value. The first call runs
        // ViewModelInitializer.invoke, and later calls return the cached instance.
        return (ProfileViewModel) this.viewModelLazy.getValue();
    }
}
