package bindings;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of list_item_app_usage: the app's icon, name and last-used time.
 */
public final class AppUsageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView appIconImageView;
    public final AppCompatTextView appNameTextView;
    public final AppCompatTextView lastUserTimeTextView;

    public AppUsageBinding(ConstraintLayout rootView, AppCompatImageView appIconImageView,
            AppCompatTextView appNameTextView, AppCompatTextView lastUserTimeTextView, int layout) {
        this.rootView = rootView;
        this.appIconImageView = appIconImageView;
        this.appNameTextView = appNameTextView;
        this.lastUserTimeTextView = lastUserTimeTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
