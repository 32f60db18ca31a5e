/*
 * Sends a dialog button click to a callback chosen by actionType, then dismisses the dialog. A
 * two-action callback gets the positive click on type 0 and the negative click on type 1. The
 * one-action constructor fixes type 2, which takes the default branch and calls the single-action
 * callback.
 */
package app.util;

import android.content.DialogInterface;

import com.velvalin.freemoney.pro.callback.DialogOneActionCallback;
import com.velvalin.freemoney.pro.callback.DialogTwoActionsCallback;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Any value other than 0 or 1 takes the default branch, which expects callback to be a
     * DialogOneActionCallback.
     */
    public final int actionType;
    public final Object callback;

    public DialogClickListener(DialogTwoActionsCallback dialogTwoActionsCallback, int actionType) {
        this.actionType = actionType;
        this.callback = dialogTwoActionsCallback;
    }

    public DialogClickListener(DialogOneActionCallback dialogOneActionCallback) {
        this.actionType = 2;
        this.callback = dialogOneActionCallback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        DialogTwoActionsCallback dialogTwoActionsCallback;
        // The which argument is ignored, so only actionType picks the branch. A null callback
        // skips the call, but the dialog is still dismissed.
        switch (this.actionType) {
            case 0:
                DialogTwoActionsCallback callback = (DialogTwoActionsCallback) this.callback;
                if (callback != null) {
                    callback.onPositiveButtonClick();
                }
                dialog.dismiss();
                return;

            case 1:
                dialogTwoActionsCallback = (DialogTwoActionsCallback) this.callback;
                if (dialogTwoActionsCallback != null) {
                    dialogTwoActionsCallback.onNegativeButtonClick();
                }
                dialog.dismiss();
                return;
            default:
                DialogOneActionCallback dialogOneActionCallback = (DialogOneActionCallback) this.callback;
                if (dialogOneActionCallback != null) {
                    dialogOneActionCallback.onDialogButtonClick();
                }
                dialog.dismiss();
                return;
        }
    }

}
