package bindings;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvalin.freemoney.pro.view.PrimaryActionButton;

/**
 * Views of fragment_edit_profile. ProfileObserver reads the three fields and the language label
 * under the names fullNameInput, emailInput, phoneInput and languageText.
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
    public final LayoutFieldBinding fullNameInput;
    public final LayoutFieldBinding emailInput;
    public final LayoutFieldBinding phoneInput;
    public final AppCompatTextView languageText;

    public FragmentEditProfileBinding(ConstraintLayout root, AppCompatButton btnChangeLanguage, PrimaryActionButton btnSave, LayoutFieldBinding layoutEmailId, LayoutFieldBinding layoutFullName, LayoutFieldBinding layoutPhoneNumber, AppCompatTextView tvChooseLanguageText, AppCompatTextView tvPrimaryLanguage) {
        this.root = root;
        this.btnChangeLanguage = btnChangeLanguage;
        this.btnSave = btnSave;
        this.layoutEmailId = layoutEmailId;
        this.layoutFullName = layoutFullName;
        this.layoutPhoneNumber = layoutPhoneNumber;
        this.tvChooseLanguageText = tvChooseLanguageText;
        this.tvPrimaryLanguage = tvPrimaryLanguage;
        this.fullNameInput = layoutFullName;
        this.emailInput = layoutEmailId;
        this.phoneInput = layoutPhoneNumber;
        this.languageText = tvPrimaryLanguage;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
