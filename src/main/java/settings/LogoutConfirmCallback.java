/*
 * Confirmation handler for the logout dialog: the positive button clears the user session, and the
 * negative button does nothing.
 */
package settings;

import app.util.UserSession;

import com.velvalin.freemoney.pro.callback.DialogTwoActionsCallback;

public final class LogoutConfirmCallback implements DialogTwoActionsCallback {
 @Override
 public void onNegativeButtonClick() {
 }

 @Override
 public void onPositiveButtonClick() {
  UserSession.INSTANCE.clearSession();
 }
}
