package app.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base dialog: subclasses set up views, then listeners; the window is then sized to a share of the
 * screen and given a transparent background.
 */
public abstract class BaseBottomSheetDialog extends DialogFragment {

    public abstract void initDialogViews();

    /** initDialogViews under the name of BaseFragment's hook, which the response observers call. */
    public final void initFragmentViews() {
        initDialogViews();
    }

    public abstract void initDialogListeners();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        initDialogViews();
        initDialogListeners();
        Context context = getContext();
        if (context != null) {
            // The size comes from the whole display, not the parent view. On a 1080x2400 display
            // this gives 972x2040 pixels, and the cast truncates fractions.
            int dialogWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9);
            int dialogHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.85);
            Dialog sizedDialog = getDialog();
            if (sizedDialog != null) {
                Window sizedWindow = sizedDialog.getWindow();
                if (sizedWindow != null) {
                    sizedWindow.setLayout(dialogWidth, dialogHeight);
                }
            }
        }

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                // With a transparent window, only the layout's own drawing is visible.
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // It adds this fragment under the given tag in its own transaction; no container id is
        // passed (0).
        manager.beginTransaction().add(this, tag).commit();
    }
}
