/*
 * Handles clicks on both WhatsNewSheet buttons, chosen by the action code passed to the
 * constructor. For a non-zero action it reads the entity id and type from the sheet's
 * whatsNewModel data. It then opens offer details for the type "offer" or opens the id as a URL
 * for "url".
 */
package app.announcements;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;

import com.velvalin.freemoney.pro.model.WhatsNewDataModelItem;
import com.velvalin.freemoney.pro.ui.offerdetails.activity.OfferDetailsActivity;

/**
 * One listener class serves both WhatsNewSheet buttons. Action 0 only calls dismiss; any other value
 * handles the entity first, then calls dismiss.
 */
public final class WhatsNewClickListener implements View.OnClickListener {

    /**
     * 0 for the close button and 1 for the action button, as WhatsNewSheet.initDialogViews wires
     * them.
     */
    public final int action;

    public final WhatsNewSheet owner;

    @Override
    public final void onClick(View view) {

        switch (action) {

            case 0:

                WhatsNewSheet sheet = owner;

                sheet.dismiss();

                break;

            default:

                sheet = owner;

                // whatsNewModel is read at click time, so it is whatever onViewCreated stored.
                WhatsNewDataModelItem model = sheet.whatsNewModel;
                WhatsNewDataModelItem.Data data = model == null ? null : model.getData();
                String entityId = data == null ? null : data.getEntityId();

                WhatsNewDataModelItem typeModel = sheet.whatsNewModel;
                WhatsNewDataModelItem.Data typeData = typeModel == null ? null : typeModel.getData();
                String entityType = typeData == null ? null : typeData.getEntityType();

                // Type matching is exact and case-sensitive. A null or unknown type skips straight
                // to dismiss.
                boolean isOffer = Intrinsics.areEqual(entityType, "offer");

                if (isOffer) {
                    // For an offer, entityId must be a decimal integer string, e.g. "42" opens
                    // offer 42; a null or empty id opens nothing.
                    if (entityId != null && !entityId.isEmpty()) {
                        OfferDetailsActivity.start(sheet.getContext(), Integer.parseInt(entityId));
                    }
                } else if (Intrinsics.areEqual(entityType, "url")) {
                    if (entityId != null && !entityId.isEmpty()) {
                        Context ctx = sheet.getContext();

                        // getContext is null when the sheet is not attached, and the URL is then
                        // not opened.
                        if (ctx != null) {
                            AppUtils.openUrl(ctx, Uri.parse(entityId));
                        }
                    }
                }

                sheet.dismiss();
        }
    }

    public WhatsNewClickListener(final WhatsNewSheet whatsNewSheet, final int action) {
        this.action = action;
        this.owner = whatsNewSheet;
    }
}
