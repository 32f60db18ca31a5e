/*
 * Holds the edit-profile form's views: three LayoutFieldBinding entries for email, full name and
 * phone number, a language row and the save button. Each entry carries its own label, text entry
 * and error line, so per-field text and errors go through those nested bindings rather than
 * through this class.
 */
package bindings;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvalin.freemoney.pro.view.PrimaryActionButton;

/**
 * Views of fragment_edit_profile.
 */
public final class FragmentEditProfileBinding {
    public final ConstraintLayout root;
    public final AppCompatButton btnChangeLanguage;
    public final PrimaryActionButton btnSave;
    public final LayoutFieldBinding layoutEmailId;
    public final LayoutFieldBinding layoutFullName;
    public final LayoutFieldBinding layoutPhoneNumber;
    public final AppCompatTextView tvChooseLanguageText;
    public final AppCompatTextView tvPrimaryLanguage;

    public FragmentEditProfileBinding(ConstraintLayout root, AppCompatButton btnChangeLanguage, PrimaryActionButton btnSave, LayoutFieldBinding layoutEmailId, LayoutFieldBinding layoutFullName, LayoutFieldBinding layoutPhoneNumber, AppCompatTextView tvChooseLanguageText, AppCompatTextView tvPrimaryLanguage) {
        this.root = root;
        this.btnChangeLanguage = btnChangeLanguage;
        this.btnSave = btnSave;
        this.layoutEmailId = layoutEmailId;
        this.layoutFullName = layoutFullName;
        this.layoutPhoneNumber = layoutPhoneNumber;
        this.tvChooseLanguageText = tvChooseLanguageText;
        this.tvPrimaryLanguage = tvPrimaryLanguage;
    }

    /**
     * Not an override, because this class does not implement ViewBinding.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
