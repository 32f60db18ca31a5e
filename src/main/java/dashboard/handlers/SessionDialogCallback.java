/*
 * Serves as the single-button callback for the dashboard's session-expired dialog: a press passes
 * the activity's support fragment manager to AccountDialogs.logout with a null second argument.
 */
package dashboard.handlers;

import androidx.fragment.app.FragmentManager;

import app.util.AccountDialogs;

import com.velvalin.freemoney.pro.callback.DialogOneActionCallback;
import com.velvalin.freemoney.pro.ui.dashboard.activity.DashBoardActivity;

public final class SessionDialogCallback implements DialogOneActionCallback {
    public final DashBoardActivity activity;

    public SessionDialogCallback(DashBoardActivity dashBoardActivity) {
        this.activity = dashBoardActivity;
    }

    @Override
    public void onDialogButtonClick() {
        FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
        AccountDialogs.INSTANCE.logout(fragmentManager, null);
    }
}
