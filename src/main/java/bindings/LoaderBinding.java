/*
 * Holds a loader layout's root, animation and title, and records in layout which of the two
 * layouts it wraps.
 */
package bindings;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of the two loader layouts, fragment_bottom_loader (0) and fragment_fullscreen_loader
 * (1), which hold the same views (written by hand).
 */
public final class LoaderBinding {
    public final ConstraintLayout root;
    public final LottieAnimationView animationView;
    public final AppCompatTextView loadingTitle;
    /**
     * Whatever int the caller passes. Nothing here checks that it is 0 or 1.
     */
    public final int layout;

    public LoaderBinding(ConstraintLayout root, LottieAnimationView animationView, AppCompatTextView loadingTitle, int layout) {
        this.root = root;
        this.animationView = animationView;
        this.loadingTitle = loadingTitle;
        this.layout = layout;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
