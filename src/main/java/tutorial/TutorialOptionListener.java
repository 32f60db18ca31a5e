package tutorial;

import android.app.Dialog;
import android.view.View;

import app.util.UserSession;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for the start-tutorial sheet's two buttons, told apart by index.
 */
public final class TutorialOptionListener implements View.OnClickListener {
    public final int index;
    public final StartTutorialFragment fragment;

    public TutorialOptionListener(StartTutorialFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    // Both options turn the tutorial prompt off; option 0 opens the cancel sheet, any other the tutorial.
    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                StartTutorialFragment startSheet = this.fragment;
                Intrinsics.checkNotNullParameter(startSheet, "this$0");


                // The flag is cleared first, so the prompt stays off even when dialog is null.
                UserSession.INSTANCE.setShowTutorial(false);

                Dialog dialog = startSheet.getDialog();

                // When dialog is null, no new sheet is started and nothing is dismissed; only the flag
                // changes.
                if (dialog != null) {
                    CancelTutorialFragment cancelSheet = new CancelTutorialFragment();
                    cancelSheet.show(startSheet.getParentFragmentManager(), cancelSheet.getTag());

                    // Dismissed only after show has run on the next sheet.
                    dialog.dismiss();
                }

                break;
            default:

                StartTutorialFragment startSheet2 = this.fragment;

                Intrinsics.checkNotNullParameter(startSheet2, "this$0");
                UserSession.INSTANCE.setShowTutorial(false);
                Dialog dialog2 = startSheet2.getDialog();
                if (dialog2 != null) {
                    TutorialFragment tutorialFragment = new TutorialFragment();
                    tutorialFragment.show(startSheet2.getParentFragmentManager(), tutorialFragment.getTag());
                    dialog2.dismiss();

                }
                break;
        }
    }
}
