package databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout fragment_whats_new: banner image, title and body.
 */
public final class FragmentWhatsNewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView backgroundImage;
    public final AppCompatTextView bodyTextView;
    public final AppCompatTextView titleTextView;
    public final int variant;

    public FragmentWhatsNewBinding(ConstraintLayout root, AppCompatImageView backgroundImage,
            AppCompatTextView bodyTextView, AppCompatTextView titleTextView, int variant) {
        this.root = root;
        this.backgroundImage = backgroundImage;
        this.bodyTextView = bodyTextView;
        this.titleTextView = titleTextView;
        this.variant = variant;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
