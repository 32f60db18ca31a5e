package bindings;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.velvalin.freemoney.pro.view.PrimaryActionButton;
import com.velvalin.freemoney.pro.view.PrimaryCard;

/**
 * Binding shared by fragment_account_on_hold (variant 0) and fragment_contact_us (variant 1): a
 * card with a title, a description and one action button.
 */
public final class PrimaryCardBinding implements ViewBinding {
    public final PrimaryCard root;
    public final PrimaryActionButton actionButton;
    public final AppCompatTextView desc;
    public final AppCompatTextView title;
    public final int variant;

    public PrimaryCardBinding(PrimaryCard root, PrimaryActionButton actionButton, AppCompatTextView desc,
            AppCompatTextView title, int variant) {
        this.root = root;
        this.actionButton = actionButton;
        this.desc = desc;
        this.title = title;
        this.variant = variant;
    }

    @NonNull
    @Override
    public PrimaryCard getRoot() {
        return root;
    }
}
