/*
 * Wraps either of two same-shaped layouts and gives each view two names that point to the same
 * object. The layout field records which layout the views came from, so the caller can tell which
 * names fit.
 */
package bindings;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of two layouts of the same shape (a root, an image and two texts), told apart by layout:
 * list_item_app_usage (2: the app's icon, name and last-used time) and fragment_whats_new (1: the
 * banner image, body and title of a what's-new card).
 */
public final class AppUsageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView appIconImageView;
    public final AppCompatTextView appNameTextView;
    public final AppCompatTextView lastUserTimeTextView;
    public final AppCompatImageView backgroundImage;
    public final AppCompatTextView bodyTextView;
    public final AppCompatTextView titleTextView;
    public final int layout;

    public AppUsageBinding(ConstraintLayout rootView, AppCompatImageView appIconImageView,
            AppCompatTextView appNameTextView, AppCompatTextView lastUserTimeTextView, int layout) {
        this.rootView = rootView;
        this.appIconImageView = appIconImageView;
        this.appNameTextView = appNameTextView;
        this.lastUserTimeTextView = lastUserTimeTextView;
        // The three fields below alias the three above. backgroundImage is appIconImageView,
        // bodyTextView is appNameTextView and titleTextView is lastUserTimeTextView, so a change
        // made through one name shows through the other.
        this.backgroundImage = appIconImageView;
        this.bodyTextView = appNameTextView;
        this.titleTextView = lastUserTimeTextView;
        this.layout = layout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
