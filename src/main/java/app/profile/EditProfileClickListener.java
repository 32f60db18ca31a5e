/*
 * Handles two kinds of click on the profile-editing screen, chosen by the kind given at
 * construction. Kind 0 opens a language picker dialog. Every other kind checks the name and email
 * fields and, if they pass, starts a profile update. EditProfileFragment creates one instance per
 * button and passes itself, so the listener can reach the fragment's binding, view model and
 * fragment manager. The update runs as a coroutine in the view model's scope, and this class
 * neither waits for it nor reads its result.
 */
package app.profile;

import android.util.Patterns;
import android.view.View;

import app.language.LanguageSelectionFragment;

import bindings.FragmentEditProfileBinding;

import kotlin.jvm.internal.Intrinsics;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.LanguageSelectionType;

import kotlin.Pair;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelKt;

import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

import viewmodel.ProfileViewModel;
import viewmodel.UpdateProfileCoroutine;

public final class EditProfileClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Only 0 is special, so any other value behaves as the save
     * button.
     */
    public final int kind;
    public final EditProfileFragment fragment;

    public EditProfileClickListener(EditProfileFragment editProfileFragment, int kind) {
        this.kind = kind;
        this.fragment = editProfileFragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        EditProfileFragment editProfileFragment = this.fragment;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(editProfileFragment, "this$0");
                LanguageSelectionType languageSelectionType = LanguageSelectionType.HIDE_PRIVACY_POLICY_CHECKBOX;
                Intrinsics.checkNotNullParameter(languageSelectionType, "dataType");
                LanguageSelectionFragment languageSelectionFragment = new LanguageSelectionFragment();
                // The picker reads its mode from the arguments bundle under
                // LANGUAGE_SELECTION_TYPE. Here it is given HIDE_PRIVACY_POLICY_CHECKBOX.
                languageSelectionFragment.setArguments(BundleKt.bundleOf(new Pair<>("LANGUAGE_SELECTION_TYPE", languageSelectionType)));
                // Shown through the parent fragment manager, the same one that hosts the edit
                // screen.
                languageSelectionFragment.show(editProfileFragment.getParentFragmentManager(), languageSelectionFragment.getTag());
                return;
            default:
                Intrinsics.checkNotNullParameter(editProfileFragment, "this$0");
                FragmentEditProfileBinding profileBinding = editProfileFragment.binding;
                if (profileBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Both inputs are trimmed before they are checked and sent, so "  Al " is
                // validated and submitted as "Al".
                String fullName = StringsKt.trim((CharSequence) String.valueOf(profileBinding.layoutFullName.textEntryTextView.getText())).toString();
                String email = StringsKt.trim((CharSequence) String.valueOf(profileBinding.layoutEmailId.textEntryTextView.getText())).toString();
                // Names shorter than two characters after trimming are rejected: "A" fails and
                // "Al" passes. On failure the error text is set under the field and no update
                // starts.
                if (fullName.length() == 0 || fullName.length() < 2) {
                    profileBinding.layoutFullName.errorTextView.setText(editProfileFragment.getString(R.string.invalid_full_name_error));
                    return;
                }
                if (email.length() > 0) {
                    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        profileBinding.layoutEmailId.errorTextView.setText(editProfileFragment.getString(R.string.invalid_email_address_error));
                        return;
                    }
                }
                ProfileViewModel viewModel = editProfileFragment.getViewModel();
                Objects.requireNonNull(viewModel);
                // Launched in the view model's scope, so the update is tied to the view model's
                // lifetime rather than to this click or the fragment's view.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateProfileCoroutine(fullName, email, viewModel, null));
                return;
        }
    }
}
