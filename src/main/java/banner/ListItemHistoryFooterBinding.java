/*
 * Inflates the history list's footer row and wraps its root view.
 */
package banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.approx.white.digicoinz.R;

/**
 * The loading row shown at the foot of a history list while the next page loads
 * (list_item_history_footer).
 */
public final class ListItemHistoryFooterBinding implements ViewBinding {
    public final ConstraintLayout root;

    private ListItemHistoryFooterBinding(ConstraintLayout root) {
        this.root = root;
    }

    public static ListItemHistoryFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so layout params still come from parent, then added by hand
        // only when asked. parent must therefore be non-null in that case. The layout's root must
        // be a ConstraintLayout or the cast below throws.
        View view = inflater.inflate(R.layout.list_item_history_footer, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ListItemHistoryFooterBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
