/*
 * Watches the edit-profile full-name field and replaces its error text on every change, getting
 * the string through the fragment and the view through the shared binding.
 */
package app.profile;

import android.text.Editable;
import android.text.TextWatcher;

import bindings.FragmentEditProfileBinding;

import com.approx.white.digicoinz.R;

/**
 * Clears the name error as soon as the field is edited; the check runs again on save.
 */
public final class FullNameTextWatcher implements TextWatcher {
    public final FragmentEditProfileBinding binding;
    public final EditProfileFragment fragment;

    public FullNameTextWatcher(FragmentEditProfileBinding binding, EditProfileFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // onTextChanged also fires for a setText made in code, so filling the field
        // programmatically clears this error as well.
        binding.layoutFullName.errorTextView.setText(fragment.getString(R.string.empty));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
