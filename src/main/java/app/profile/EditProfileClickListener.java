package app.profile;

import android.util.Patterns;
import android.view.View;

import app.language.LanguageSelectionFragment;
import app.util.AppUtils;

import bindings.FieldBinding;
import bindings.ProfileBinding;

import checks.NullChecks;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.LanguageSelectionType;

import core.KeyValue;

import coroutines.CoroutineLauncher;

import helpers.Bundles;
import helpers.ViewModelScopeKt;

import java.util.Objects;

import logging.AppLogger;

import text.StringHelpers;

import viewmodel.ProfileViewModel;
import viewmodel.UpdateProfileCoroutine;

/**
 * One listener class serves both buttons of EditProfileFragment. Kind 0 opens language selection,
 * and any other value runs the save flow.
 */
public final class EditProfileClickListener implements View.OnClickListener {

    public final int kind;
    public final EditProfileFragment fragment;

    public EditProfileClickListener(EditProfileFragment editProfileFragment, int i) {
        this.kind = i;
        this.fragment = editProfileFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        EditProfileFragment editProfileFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = EditProfileFragment.initialIndex;
                NullChecks.checkNotNullParameter(editProfileFragment, "this$0");
                LanguageSelectionType languageSelectionType = LanguageSelectionType.HIDE_PRIVACY_POLICY_CHECKBOX;
                NullChecks.checkNotNullParameter(languageSelectionType, "dataType");
                LanguageSelectionFragment languageSelectionFragment = new LanguageSelectionFragment();
                // The selection type is passed as an argument under the key
                // "LANGUAGE_SELECTION_TYPE". From this screen it is always
                // HIDE_PRIVACY_POLICY_CHECKBOX.
                languageSelectionFragment.f0(Bundles.bundleOf(new KeyValue<>("LANGUAGE_SELECTION_TYPE", languageSelectionType)));
                languageSelectionFragment.p0(editProfileFragment.t(), languageSelectionFragment.M);
                return;
            default:
                int i3 = EditProfileFragment.initialIndex;
                NullChecks.checkNotNullParameter(editProfileFragment, "this$0");
                ProfileBinding profileBinding = editProfileFragment.binding;
                if (profileBinding == null) {
                    NullChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Both fields are trimmed before they are checked, and the trimmed text is what
                // gets sent. For example, "  Jo " is validated and saved as "Jo".
                String obj = StringHelpers.trim(String.valueOf(((FieldBinding) profileBinding.layoutFullName).textEntryTextView.getText())).toString();
                String obj2 = StringHelpers.trim(String.valueOf(((FieldBinding) profileBinding.layoutEmailId).textEntryTextView.getText())).toString();
                // The name must be at least 2 characters after trimming, so "A" fails. Only the
                // first failing field gets an error, because each failure returns before the later
                // checks run.
                if (obj.length() == 0 || obj.length() < 2) {
                    ((FieldBinding) profileBinding.layoutFullName).errorTextView.setText(editProfileFragment.getString(R.string.invalid_full_name_error));
                    return;
                }
                // Email is optional. An empty field skips the pattern check and is sent as "".
                if (obj2.length() > 0) {
                    AppLogger logger = AppUtils.logger;
                    if (!Patterns.EMAIL_ADDRESS.matcher(obj2).matches()) {
                        ((FieldBinding) profileBinding.layoutEmailId).errorTextView.setText(editProfileFragment.getString(R.string.invalid_email_address_error));
                        return;
                    }
                }
                ProfileViewModel viewModel = editProfileFragment.getViewModel();
                Objects.requireNonNull(viewModel);
                // The update runs in the view model's scope with the trimmed name and email.
                CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(viewModel), null, 0, new UpdateProfileCoroutine(obj, obj2, viewModel, null), 3, null);
                return;
        }
    }
}
