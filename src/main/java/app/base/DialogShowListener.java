package app.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.approx.white.digicoinz.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Show listener for a BottomSheetBaseFragment that clears the bottom sheet container's background
 * once the dialog is on screen.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetBaseFragment fragment;

    @Override
    public final void onShow(DialogInterface dialog) {
        DialogFragment dialogFragment = this.fragment;
        Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
        Intrinsics.checkNotNullParameter(dialogFragment, "<this>");
        Dialog fragmentDialog = dialogFragment.getDialog();
        AppCompatDialog sheetDialog = fragmentDialog instanceof BottomSheetDialog ? (BottomSheetDialog) fragmentDialog : null;
        View bottomSheet = sheetDialog == null ? null : sheetDialog.findViewById(R.id.design_bottom_sheet);
        // Nothing happens when the dialog is not a BottomSheetDialog or has no sheet view.
        if (bottomSheet == null) return;
        // 0 is fully transparent in ARGB.
        bottomSheet.setBackgroundColor(0);
    }

    public DialogShowListener(BottomSheetBaseFragment fragment) {
        this.fragment = fragment;
    }
}
