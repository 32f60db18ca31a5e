package app.verification;

import androidx.lifecycle.Observer;

import app.announcements.SignupSuccessFragment;
import app.util.AppUtils;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.ErrorResponse;
import com.velvalin.freemoney.pro.model.NetworkResponse;

/**
 * Follows the sign-up request of SignUpFragment: the button loads while it runs; on success the
 * sheet closes and the sign-up celebration opens; a failure shows the server's message.
 */
public final class SignUpResultObserver implements Observer<Object> {
    public final SignUpFragment fragment;

    public SignUpResultObserver(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        if (fragment.binding == null) {
            return;
        }
        if (value instanceof NetworkResponse.Loading) {
            fragment.binding.actionButton.setLoading(true);
            return;
        }
        fragment.binding.actionButton.setLoading(false);
        if (value instanceof NetworkResponse.Success) {
            SignupSuccessFragment successFragment = new SignupSuccessFragment();
            successFragment.show(fragment.getParentFragmentManager(), successFragment.getTag());
            fragment.dismiss();
        } else if (value instanceof NetworkResponse.NetworkError) {
            ErrorResponse error = ((NetworkResponse.NetworkError) value).getError();
            String message = error != null ? error.getError() : null;
            AppUtils.showToast(fragment, message != null ? message : fragment.getString(R.string.something_went_wrong), 0);
        } else if (value != null) {
            AppUtils.showToast(fragment, fragment.getString(R.string.something_went_wrong), 0);
        }
    }
}
