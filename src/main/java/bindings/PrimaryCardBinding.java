/*
 * Holds a one-button card's root, button, description and title, with kind telling the two layouts
 * apart.
 */
package bindings;

import androidx.appcompat.widget.AppCompatTextView;

import com.velvalin.freemoney.pro.view.PrimaryActionButton;
import com.velvalin.freemoney.pro.view.PrimaryCard;

/**
 * Views of the two one-button cards with a title and a description: fragment_account_on_hold
 * (kind 0) and fragment_contact_us (kind 1).
 */
public final class PrimaryCardBinding {
    public final PrimaryCard root;
    public final PrimaryActionButton actionButton;
    public final AppCompatTextView desc;
    public final AppCompatTextView title;
    public final int kind;

    /**
     * The parameter order is desc, then title. Swapping the two text views still compiles but puts
     * each text in the other's place.
     */
    public PrimaryCardBinding(PrimaryCard root, PrimaryActionButton actionButton, AppCompatTextView desc, AppCompatTextView title, int kind) {
        this.root = root;
        this.actionButton = actionButton;
        this.desc = desc;
        this.title = title;
        this.kind = kind;
    }

    public PrimaryCard getRoot() {
        return root;
    }
}
