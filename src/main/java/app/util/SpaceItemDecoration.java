/*
 * Adds equal left and right offsets, read from a dimension resource, around each RecyclerView
 * item. Top and bottom offsets are left unchanged.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public final int spacingPx;

    public SpaceItemDecoration(Context context, int dimenResId) {
        // The spacing stays 0 when the context or its resources are null, so no space is added.
        // getDimension returns pixels as a float, and the cast truncates it, so 12.75 becomes 12.
        int spacing = 0;
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                spacing = (int) resources.getDimension(dimenResId);
            }
        }
        this.spacingPx = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outRect, "outRect");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        // Items placed side by side end up 2 × spacingPx apart, because each item adds its own
        // offset.
        outRect.left = outRect.right = spacingPx;
    }
}
