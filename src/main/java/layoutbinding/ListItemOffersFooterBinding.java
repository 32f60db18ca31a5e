/*
 * Inflates the footer row layout and wraps its root ConstraintLayout, which getRoot returns.
 */
package layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.approx.white.digicoinz.R;

/** View binding of list_item_offers_footer, the "loading more" row under a list (written by hand). */
public final class ListItemOffersFooterBinding {
    public final ConstraintLayout rootView;

    public ListItemOffersFooterBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static ListItemOffersFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the view afterwards returns the footer's own root rather
        // than the parent, which the cast below relies on.
        View root = inflater.inflate(R.layout.list_item_offers_footer, parent, false);
        if (attachToParent) parent.addView(root);
        // The layout's root must be a ConstraintLayout, or this cast throws.
        return new ListItemOffersFooterBinding((ConstraintLayout) root);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
