/*
 * Handles taps on the manual update sheet. Each listener holds the sheet and a type: type 0 closes
 * the sheet, while any other type opens the model's download link when there is a link and a
 * context. It then closes the sheet only when the model reports forceUpdate as false.
 */
package app.announcements;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;

/**
 * Type 0 only calls dismiss; every other value handles the update link.
 */
public final class UpdateClickListener implements View.OnClickListener {
    /**
     * The sheet whose model, context and dismiss the listener uses.
     */
    public final ManualUpdateSheet owner;
    /**
     * Picks the branch in onClick; only 0 is treated specially.
     */
    public final int type;

    public UpdateClickListener(final ManualUpdateSheet owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                final DialogFragment dialog = owner;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                break;
            default:
                final ManualUpdateSheet sheet = owner;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                String downloadLink = null;
                // A null model means no link and no forceUpdate value.
                if (sheet.model != null) {
                    downloadLink = sheet.model.getDownloadLink();
                }
                if (downloadLink != null) {
                    Context context = sheet.getContext();
                    // With no context the link is skipped, but the forceUpdate check below still
                    // runs.
                    if (context != null) {
                        Uri uri = Uri.parse(downloadLink);
                        Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
                        AppUtils.openUrl(context, uri);
                    }
                }
                // an optional update is dismissed once the link has been opened
                if (Intrinsics.areEqual(sheet.model == null ? null : Boolean.valueOf(sheet.model.getForceUpdate()), Boolean.FALSE)) {
                    sheet.dismiss();
                }
                break;
        }
    }
}
