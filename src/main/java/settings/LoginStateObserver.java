package settings;

import androidx.lifecycle.Observer;

import com.approx.white.digicoinz.R;

/**
 * Keeps the first settings row in step with the session: "Logout" while logged in, "Login"
 * otherwise.
 */
public final class LoginStateObserver implements Observer<Boolean> {
 public final SettingsFragment fragment;

 public LoginStateObserver(SettingsFragment fragment) {
  this.fragment = fragment;
 }

 @Override
 public void onChanged(Boolean loggedIn) {
  if (fragment.binding == null) {
   return;
  }
  int text = Boolean.TRUE.equals(loggedIn) ? R.string.logout : R.string.login;
  fragment.binding.tvLogin.setText(text);
  fragment.binding.btnLogin.setText(text);
 }
}
