/*
 * Keeps the views of the language-choice sheet in final fields: the buttons, two language radio
 * buttons, a checkbox row, texts and a coin animation, all inside a scroll view. The constructor
 * stores each view it is given under the same name. getRoot returns the PrimaryCard that wraps
 * them, so the caller can show the whole sheet from one reference.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.velvalin.freemoney.pro.view.PrimaryActionButton;
import com.velvalin.freemoney.pro.view.PrimaryCard;

/**
 * Views of fragment_language_selection (the language sheet).
 */
public final class FragmentLanguageSelectionBinding {
    public final PrimaryCard root;
    public final AppCompatImageButton btnClose;
    public final PrimaryActionButton btnContinue;
    /**
     * cardEnglish and cardHindi are two separate MaterialRadioButton references, and nothing in
     * this class ties their checked states together.
     */
    public final MaterialRadioButton cardEnglish;
    public final MaterialRadioButton cardHindi;
    /**
     * checkbox is the control itself, and layoutCheckbox is a separate ConstraintLayout field, so
     * the box and its row can be shown, hidden or read apart.
     */
    public final MaterialCheckBox checkbox;
    public final AppCompatTextView languageDesc;
    public final ConstraintLayout layoutCheckbox;
    public final ConstraintLayout layoutLanguageCards;
    public final LottieAnimationView lottieCoin;
    /**
     * A NestedScrollView scrolls its content when that content is taller than the space the sheet
     * gives it.
     */
    public final NestedScrollView scrollView;
    public final AppCompatTextView tvChooseLanguageText;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvTnc;
    public final AppCompatTextView tvtSubTitle;

    public FragmentLanguageSelectionBinding(PrimaryCard root, AppCompatImageButton btnClose, PrimaryActionButton btnContinue, MaterialRadioButton cardEnglish, MaterialRadioButton cardHindi, MaterialCheckBox checkbox, AppCompatTextView languageDesc, ConstraintLayout layoutCheckbox, ConstraintLayout layoutLanguageCards, LottieAnimationView lottieCoin, NestedScrollView scrollView, AppCompatTextView tvChooseLanguageText, AppCompatTextView tvTitle, AppCompatTextView tvTnc, AppCompatTextView tvtSubTitle) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnContinue = btnContinue;
        this.cardEnglish = cardEnglish;
        this.cardHindi = cardHindi;
        this.checkbox = checkbox;
        this.languageDesc = languageDesc;
        this.layoutCheckbox = layoutCheckbox;
        this.layoutLanguageCards = layoutLanguageCards;
        this.lottieCoin = lottieCoin;
        this.scrollView = scrollView;
        this.tvChooseLanguageText = tvChooseLanguageText;
        this.tvTitle = tvTitle;
        this.tvTnc = tvTnc;
        this.tvtSubTitle = tvtSubTitle;
    }

    public PrimaryCard getRoot() {
        return root;
    }
}
