/*
 * Wraps one included field layout, and bind finds its three child views by id. The lookups run in
 * a fixed order and stop at the first missing view.
 */
package bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.approx.white.digicoinz.R;

/**
 * Views of layout_field: a label, a text entry and an error line. Included by the phone entry,
 * sign-up and edit-profile forms.
 */
public final class LayoutFieldBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView labelTextView;
    public final AppCompatEditText textEntryTextView;
    public final AppCompatTextView errorTextView;

    public LayoutFieldBinding(ConstraintLayout root, AppCompatTextView labelTextView, AppCompatEditText textEntryTextView, AppCompatTextView errorTextView) {
        this.root = root;
        this.labelTextView = labelTextView;
        this.textEntryTextView = textEntryTextView;
        this.errorTextView = errorTextView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static LayoutFieldBinding bind(View view) {
        // id always holds the view being looked up, so the message at the end names the one that
        // failed. For example, a missing entry view leaves id at R.id.textEntryTextView.
        int id = R.id.labelTextView;
        AppCompatTextView labelTextView = ViewBindings.findChildViewById(view, id);
        if (labelTextView != null) {
            id = R.id.textEntryTextView;
            AppCompatEditText textEntryTextView = ViewBindings.findChildViewById(view, id);
            if (textEntryTextView != null) {
                id = R.id.errorTextView;
                AppCompatTextView errorTextView = ViewBindings.findChildViewById(view, id);
                if (errorTextView != null) {
                    // The given view must itself be the ConstraintLayout root, or this cast throws
                    // ClassCastException.
                    return new LayoutFieldBinding((ConstraintLayout) view, labelTextView, textEntryTextView, errorTextView);
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the failed id into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
