/*
 * Turns an avatar view that is already inflated into typed handles. bind finds the icon and the
 * initial text among the view's children by id, then passes them, with the view itself, to the
 * constructor. getRoot then returns that same view.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.approx.white.digicoinz.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of layout view_user_profile_avatar: a round background and the name's initial.
 */
public final class ViewUserProfileAvatarBinding implements ViewBinding {
    public final View root;
    public final ShapeableImageView iconView;
    public final AppCompatTextView initialView;

    public ViewUserProfileAvatarBinding(View root, ShapeableImageView iconView, AppCompatTextView initialView) {
        this.root = root;
        this.iconView = iconView;
        this.initialView = initialView;
    }

    @NonNull
    public static ViewUserProfileAvatarBinding bind(@NonNull View view) {
        // findChildViewById gives null when no child has the id, and bind does not check its
        // results, so a view without those ids yields null fields rather than an exception.
        return new ViewUserProfileAvatarBinding(view, ViewBindings.findChildViewById(view, R.id.iconView),
                ViewBindings.findChildViewById(view, R.id.initialView));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
