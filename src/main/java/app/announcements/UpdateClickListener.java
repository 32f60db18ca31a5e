package app.announcements;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;

/**
 * Type 0 only calls j0; every other value handles the update link.
 */
public final class UpdateClickListener implements View.OnClickListener {
    public final ManualUpdateSheet owner;
    public final int type;

    public UpdateClickListener(final ManualUpdateSheet owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                final DialogFragment it = owner;
                final int NONE = ManualUpdateSheet.NONE;
                Intrinsics.checkNotNullParameter(it, "this$0");
                it.dismiss();
                break;
            default:
                final ManualUpdateSheet it2 = owner;
                int NONE1 = ManualUpdateSheet.NONE;
                Intrinsics.checkNotNullParameter(it2, "this$0");
                String downloadLink = null;
                // A null model or link skips opening the link, and so does a missing context.
                if (it2.model != null) {
                    downloadLink = it2.model.getDownloadLink();
                }
                if (downloadLink != null) {
                    Context context = it2.getContext();
                    if (context != null) {
                        Uri uri = Uri.parse(downloadLink);
                        Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
                        AppUtils.openUri(context, uri);
                    }
                }
                // an optional update is dismissed once the link has been opened
                if (Intrinsics.areEqual(it2.model == null ? null : Boolean.valueOf(it2.model.getForceUpdate()), Boolean.FALSE)) {
                    // Reached only for a non-null model with forceUpdate false; a null model
                    // leaves the sheet open, as a forced update does.
                    it2.dismiss();
                }
                break;
        }
    }
}
