/*
 * Handles clicks on the cancel-tutorial sheet's two buttons. The sheet creates one instance per
 * button, tagged with an index, and every branch dismisses the sheet it was given.
 */
package tutorial;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CancelTutorialClickListener implements View.OnClickListener {
    public final int index;
    public final CancelTutorialFragment fragment;

    public CancelTutorialClickListener(CancelTutorialFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    // Both the close button and the okay button dismiss the sheet.
    @Override
    public final void onClick(View view) {
        // The sheet passes 0 for the close button and 1 for the okay button; any value but 0 takes
        // the default branch, so both buttons behave the same.
        switch (this.index) {

            case 0:
                CancelTutorialFragment fragment = this.fragment;

                Intrinsics.checkNotNullParameter(
                        fragment,

                        "this$0"
                );

                fragment.dismiss();
                break;
            default:
                CancelTutorialFragment fragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(
                        fragment2,
                        "this$0"
                );

                fragment2.dismiss();
                break;
        }
    }
}
