/*
 * Holds direct references to every view of the language picker screen, so callers reach them
 * without searching the view tree again. LanguagePickerFragment.onCreateView finds and null-checks
 * each view, builds the two nested panel bindings first, and then passes everything to the
 * constructor in one call. All fields are final, so the set of views is fixed once built. getRoot
 * hands the top-level layout to the fragment as its content view.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.velvalin.freemoney.pro.view.PrimaryActionButton;

import app.viewbinding.LayoutValidReferralCodeBinding;

/**
 * Views of layout/fragment_language_selection_deeplink, the first-run language picker.
 */
public final class FragmentLanguageSelectionDeeplinkBinding implements ViewBinding {
    /**
     * The inflated layout itself; it contains every other view here and is what getRoot returns.
     */
    public final ConstraintLayout rootView;
    public final PrimaryActionButton btnContinue;
    public final MaterialRadioButton cardEnglish;
    public final MaterialRadioButton cardHindi;
    public final MaterialCheckBox checkbox;
    public final AppCompatTextView languageDesc;
    public final ConstraintLayout languageSelectionLayout;
    public final ConstraintLayout layoutBody;
    public final ConstraintLayout layoutCheckbox;
    /**
     * Nested binding for the error panel; onViewCreated gives its root the opposite visibility of
     * layoutValidReferralCode, so only one of the two panels shows.
     */
    public final LayoutInvalidReferralCodeBinding layoutInvalidReferralCode;
    public final ConstraintLayout layoutLanguageCards;
    public final ConstraintLayout layoutReferralCodeState;
    public final LayoutValidReferralCodeBinding layoutValidReferralCode;
    public final NestedScrollView scrollView;
    public final AppCompatTextView tvChooseLanguageText;
    public final AppCompatTextView tvSubTitle;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvTnc;

    /**
     * Stores each argument as given, with no checks. Many parameters share a type, such as the six
     * ConstraintLayouts and five text views, so a swapped argument still compiles; the caller must
     * keep this positional order.
     */
    public FragmentLanguageSelectionDeeplinkBinding(ConstraintLayout rootView, PrimaryActionButton btnContinue, MaterialRadioButton cardEnglish,
                                MaterialRadioButton cardHindi, MaterialCheckBox checkbox, AppCompatTextView languageDesc,
                                ConstraintLayout languageSelectionLayout, ConstraintLayout layoutBody,
                                ConstraintLayout layoutCheckbox, LayoutInvalidReferralCodeBinding layoutInvalidReferralCode,
                                ConstraintLayout layoutLanguageCards, ConstraintLayout layoutReferralCodeState,
                                LayoutValidReferralCodeBinding layoutValidReferralCode, NestedScrollView scrollView,
                                AppCompatTextView tvChooseLanguageText, AppCompatTextView tvSubTitle,
                                AppCompatTextView tvTitle, AppCompatTextView tvTnc) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.cardEnglish = cardEnglish;
        this.cardHindi = cardHindi;
        this.checkbox = checkbox;
        this.languageDesc = languageDesc;
        this.languageSelectionLayout = languageSelectionLayout;
        this.layoutBody = layoutBody;
        this.layoutCheckbox = layoutCheckbox;
        this.layoutInvalidReferralCode = layoutInvalidReferralCode;
        this.layoutLanguageCards = layoutLanguageCards;
        this.layoutReferralCodeState = layoutReferralCodeState;
        this.layoutValidReferralCode = layoutValidReferralCode;
        this.scrollView = scrollView;
        this.tvChooseLanguageText = tvChooseLanguageText;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.tvTnc = tvTnc;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
