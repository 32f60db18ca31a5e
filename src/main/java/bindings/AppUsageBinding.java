package bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding shared by two layouts of the same shape (a root, an image and two texts):
 * fragment_whats_new (variant 1: backgroundImage, bodyTextView, titleTextView) and the app-usage
 * list row (variant 2: appIconImageView, appNameTextView, lastUserTimeTextView).
 */
public final class AppUsageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final int variant;
    public final ImageView backgroundImage;
    public final TextView bodyTextView;
    public final TextView titleTextView;
    public final ImageView appIconImageView;
    public final TextView appNameTextView;
    public final TextView lastUserTimeTextView;

    public AppUsageBinding(ConstraintLayout root, AppCompatImageView image, AppCompatTextView firstText,
            AppCompatTextView secondText, int variant) {
        this.root = root;
        this.variant = variant;
        this.backgroundImage = image;
        this.bodyTextView = firstText;
        this.titleTextView = secondText;
        this.appIconImageView = image;
        this.appNameTextView = firstText;
        this.lastUserTimeTextView = secondText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
