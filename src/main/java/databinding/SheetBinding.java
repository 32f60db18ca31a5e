/*
 * One binding type serves two bottom sheets that share the same views: a banner image, a title, a
 * description, a close image and an action button inside a PrimaryCard. The constructor stores
 * each view along with the int variant, and getRoot returns the card.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.velvalin.freemoney.pro.view.PrimaryActionButton;
import com.velvalin.freemoney.pro.view.PrimaryCard;

/**
 * Binding shared by bottom_sheet_manual_update (variant 0) and bottom_sheet_whats_new (variant 1).
 */
public final class SheetBinding implements ViewBinding {
    public final PrimaryCard root;
    public final PrimaryActionButton actionButton;
    public final AppCompatImageView btnClose;
    public final AppCompatImageView imgBanner;
    public final AppCompatTextView tvDesc;
    public final AppCompatTextView tvTitle;
    /**
     * Nothing here checks variant, so a value other than 0 or 1 is stored as given, and any
     * branching on it is up to the caller.
     */
    public final int variant;

    public SheetBinding(PrimaryCard root, PrimaryActionButton actionButton, AppCompatImageView btnClose,
            AppCompatImageView imgBanner, AppCompatTextView tvDesc, AppCompatTextView tvTitle, int variant) {
        this.root = root;
        this.actionButton = actionButton;
        this.btnClose = btnClose;
        this.imgBanner = imgBanner;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        this.variant = variant;
    }

    @NonNull
    @Override
    public PrimaryCard getRoot() {
        return root;
    }
}
