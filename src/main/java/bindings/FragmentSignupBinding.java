/*
 * Holds the sign-up sheet's views: three LayoutFieldBinding entries for name, email and referral
 * code, a Flow helper, the title texts, a close image and the action button. The root is a
 * NestedScrollView, so the whole sheet scrolls.
 */
package bindings;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.core.widget.NestedScrollView;
import com.velvalin.freemoney.pro.view.PrimaryActionButton;

/**
 * Views of fragment_signup (the sign-up sheet).
 */
public final class FragmentSignupBinding {
    public final NestedScrollView root;
    public final PrimaryActionButton actionButton;
    public final AppCompatImageView closeImageView;
    public final LayoutFieldBinding emailEntryField;
    /**
     * A ConstraintLayout Flow helper arranges the views it references and holds no content itself.
     */
    public final Flow informationFlow;
    public final LayoutFieldBinding nameEntryField;
    public final LayoutFieldBinding referralEntryField;
    public final AppCompatTextView subTitleTextView;
    public final AppCompatTextView titleTextView;

    /**
     * Same-typed neighbours, such as the three field bindings, are told apart only by their
     * position in this call.
     */
    public FragmentSignupBinding(NestedScrollView root, PrimaryActionButton actionButton, AppCompatImageView closeImageView, LayoutFieldBinding emailEntryField, Flow informationFlow, LayoutFieldBinding nameEntryField, LayoutFieldBinding referralEntryField, AppCompatTextView subTitleTextView, AppCompatTextView titleTextView) {
        this.root = root;
        this.actionButton = actionButton;
        this.closeImageView = closeImageView;
        this.emailEntryField = emailEntryField;
        this.informationFlow = informationFlow;
        this.nameEntryField = nameEntryField;
        this.referralEntryField = referralEntryField;
        this.subTitleTextView = subTitleTextView;
        this.titleTextView = titleTextView;
    }

    public NestedScrollView getRoot() {
        return root;
    }
}
