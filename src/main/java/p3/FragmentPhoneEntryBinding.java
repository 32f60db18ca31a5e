/*
 * Collects the views of the mobile-number entry sheet so that screen code reaches them as fields.
 * The constructor stores each argument unchanged and without null checks, and getRoot returns the
 * PrimaryCard that is the sheet's content.
 */
package p3;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import bindings.LayoutFieldBinding;
import com.velvalin.freemoney.pro.view.PrimaryActionButton;
import com.velvalin.freemoney.pro.view.PrimaryCard;

/**
 * Views of fragment_phone_entry (the mobile-number sheet).
 */
public final class FragmentPhoneEntryBinding {
    public final PrimaryCard root;
    public final PrimaryActionButton actionButton;
    public final AppCompatImageView closeImageView;
    public final Flow informationFlow;
    /**
     * The entry field is held as a nested LayoutFieldBinding rather than a single view, so its
     * widgets are reached through that binding.
     */
    public final LayoutFieldBinding phoneEntryEditText;
    public final AppCompatTextView subTitleTextView;
    public final AppCompatTextView titleTextView;

    public FragmentPhoneEntryBinding(PrimaryCard root, PrimaryActionButton actionButton, AppCompatImageView closeImageView, Flow informationFlow, LayoutFieldBinding phoneEntryEditText, AppCompatTextView subTitleTextView, AppCompatTextView titleTextView) {
        this.root = root;
        this.actionButton = actionButton;
        this.closeImageView = closeImageView;
        this.informationFlow = informationFlow;
        this.phoneEntryEditText = phoneEntryEditText;
        this.subTitleTextView = subTitleTextView;
        this.titleTextView = titleTextView;
    }

    public PrimaryCard getRoot() {
        return root;
    }
}
