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
                StartTutorialFragment dialog = this.fragment;
                int defIndex = StartTutorialFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dialog, "this$0");


                // The flag is cleared first, so the prompt stays off even when v0 is null.
                UserSession.Companion.setShowTutorial(false);

                Dialog dialog2 = dialog.getDialog();

                // When v0 is null, no new sheet is started and nothing is dismissed; only the flag
                // changes.
                if (dialog2 != null) {
                    CancelTutorialFragment fragment = new CancelTutorialFragment();
                    fragment.show(dialog.getParentFragmentManager(), fragment.getTag());

                    // Dismissed only after p0 has run on the next sheet.
                    dialog2.dismiss();
                }

                break;
            default:

                StartTutorialFragment dialog3 = this.fragment;

                int defIndex2 = StartTutorialFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dialog3, "this$0");
                UserSession.Companion.setShowTutorial(false);
                Dialog dialog4 = dialog3.getDialog();
                if (dialog4 != null) {
                    TutorialFragment tutorialFragment = new TutorialFragment();
                    tutorialFragment.show(dialog3.getParentFragmentManager(), tutorialFragment.getTag());
                    dialog4.dismiss();

                }
                break;
        }
    }
}
