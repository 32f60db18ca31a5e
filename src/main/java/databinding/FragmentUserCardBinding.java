/*
 * Wraps a ConstraintLayout root and the single HomeToolbar inside it, both stored once by the
 * constructor. Callers reach the user card through userCard and the whole layout through getRoot.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvalin.freemoney.pro.view.toolbar.HomeToolbar;

/**
 * Binding of layout fragment_user_card, which holds the user card.
 */
public final class FragmentUserCardBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final HomeToolbar userCard;

    public FragmentUserCardBinding(ConstraintLayout root, HomeToolbar userCard) {
        this.root = root;
        this.userCard = userCard;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
