/*
 * Holds the twenty views of the settings screen as public final fields set once by the
 * constructor, and getRoot returns the ConstraintLayout. The class does not implement ViewBinding,
 * so it cannot be passed where a ViewBinding is required. It has no bind or inflate method of its
 * own, so a caller must find every view and pass it in.
 */
package settingsbinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.velvalin.freemoney.pro.view.PrimaryCard;

/**
 * Views of fragment_settings.
 */
public final class FragmentSettingsBinding {
    public final ConstraintLayout root;
    public final AppCompatButton btnLogin;
    public final AppCompatImageView imgContact;
    public final AppCompatImageView imgHelp;
    public final AppCompatImageView imgLanguage;
    public final AppCompatImageView imgPrivacy;
    public final AppCompatImageView imgProfile;
    public final AppCompatImageView imgRefer;
    public final AppCompatImageView imgTnc;
    public final AppCompatImageView imgTutorial;
    /**
     * The eight image views and the eight cards do not pair one to one: imgRefer has no card and
     * layoutAppStatus has no image.
     */
    public final PrimaryCard layoutAppStatus;
    public final PrimaryCard layoutContact;
    public final PrimaryCard layoutHelp;
    public final PrimaryCard layoutLanguage;
    public final PrimaryCard layoutPrivacy;
    public final PrimaryCard layoutProfile;
    public final PrimaryCard layoutTnc;
    public final PrimaryCard layoutTutorial;
    public final AppCompatTextView toolbarTitle;
    public final AppCompatTextView tvLogin;

    /**
     * Arguments are positional and many share a type: eight AppCompatImageView, then eight
     * PrimaryCard. Swapping two of them still compiles and binds the wrong view, so keep the
     * argument order identical to the field list.
     */
    public FragmentSettingsBinding(ConstraintLayout root, AppCompatButton btnLogin, AppCompatImageView imgContact, AppCompatImageView imgHelp, AppCompatImageView imgLanguage, AppCompatImageView imgPrivacy, AppCompatImageView imgProfile, AppCompatImageView imgRefer, AppCompatImageView imgTnc, AppCompatImageView imgTutorial, PrimaryCard layoutAppStatus, PrimaryCard layoutContact, PrimaryCard layoutHelp, PrimaryCard layoutLanguage, PrimaryCard layoutPrivacy, PrimaryCard layoutProfile, PrimaryCard layoutTnc, PrimaryCard layoutTutorial, AppCompatTextView toolbarTitle, AppCompatTextView tvLogin) {
        this.root = root;
        this.btnLogin = btnLogin;
        this.imgContact = imgContact;
        this.imgHelp = imgHelp;
        this.imgLanguage = imgLanguage;
        this.imgPrivacy = imgPrivacy;
        this.imgProfile = imgProfile;
        this.imgRefer = imgRefer;
        this.imgTnc = imgTnc;
        this.imgTutorial = imgTutorial;
        this.layoutAppStatus = layoutAppStatus;
        this.layoutContact = layoutContact;
        this.layoutHelp = layoutHelp;
        this.layoutLanguage = layoutLanguage;
        this.layoutPrivacy = layoutPrivacy;
        this.layoutProfile = layoutProfile;
        this.layoutTnc = layoutTnc;
        this.layoutTutorial = layoutTutorial;
        this.toolbarTitle = toolbarTitle;
        this.tvLogin = tvLogin;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
