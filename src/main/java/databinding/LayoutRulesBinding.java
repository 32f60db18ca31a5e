/*
 * Hands the card's views to callers under names that say what each one holds rather than where it
 * sits. The constructor takes the views in layout order and maps the section views onto
 * purpose-named fields, as traced at those assignments. getRoot returns the PrimaryCard. Switching
 * between the two slips, layoutReferralCodeSlip and layoutNoReferralCodeSlip, is left to the
 * caller, since this class changes no visibility.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.velvalin.freemoney.pro.view.PrimaryCard;
import com.velvalin.freemoney.pro.view.loaders.HorizontalLoadingView;

/**
 * Views of layout_rules, the refer-and-earn card: the code slip (layoutReferralCodeSlip with
 * referralCodeText), the no-code slip with its error texts, the loader, and the four rule sections
 * whose texts are filled from the referral terms.
 */
public final class LayoutRulesBinding implements ViewBinding {
    public final PrimaryCard rootView;
    public final ShapeableImageView cardShare;
    public final ConstraintLayout layoutNoReferralCodeSlip;
    public final ConstraintLayout layoutReferralCodeSlip;
    /**
     * loadingView is a HorizontalLoadingView, which is a different loader type from the
     * VerticalLoadingView on the referrals list screen.
     */
    public final HorizontalLoadingView loadingView;
    public final AppCompatTextView tvErrorDesc;
    public final AppCompatTextView tvErrorTitle;
    public final AppCompatTextView referralCodeText;
    public final AppCompatTextView withCoinsText;
    public final AppCompatTextView earnText;
    public final AppCompatTextView friendText;
    public final AppCompatTextView limitTitleText;
    public final AppCompatTextView limitDescriptionText;

    public LayoutRulesBinding(PrimaryCard rootView, ShapeableImageView cardShare, AppCompatImageView circle1,
            AppCompatImageView circle2, ConstraintLayout layoutNoReferralCodeSlip,
            ConstraintLayout layoutReferralCodeSlip, ConstraintLayout layoutTearCard, ConstraintLayout layoutTopCard,
            HorizontalLoadingView loadingView, AppCompatTextView referCodeText, ConstraintLayout sectionFour,
            AppCompatTextView sectionFourDesc, MaterialCardView sectionFourNumber, AppCompatTextView sectionFourTitle,
            ConstraintLayout sectionOne, AppCompatTextView sectionOneDesc, MaterialCardView sectionOneNumber,
            AppCompatTextView sectionOneTitle, ConstraintLayout sectionThree, AppCompatTextView sectionThreeDesc,
            MaterialCardView sectionThreeNumber, AppCompatTextView sectionThreeTitle, ConstraintLayout sectionTwo,
            AppCompatTextView sectionTwoDesc, MaterialCardView sectionTwoNumber, AppCompatTextView sectionTwoTitle,
            AppCompatTextView tvErrorDesc, AppCompatTextView tvErrorTitle, AppCompatTextView tvReferralCode,
            AppCompatTextView tvTopCardTitle, MaterialCardView warningSign) {
        this.rootView = rootView;
        this.cardShare = cardShare;
        this.layoutNoReferralCodeSlip = layoutNoReferralCodeSlip;
        this.layoutReferralCodeSlip = layoutReferralCodeSlip;
        this.loadingView = loadingView;
        this.tvErrorDesc = tvErrorDesc;
        this.tvErrorTitle = tvErrorTitle;
        // The field name differs from the parameter: referralCodeText holds the view passed in as
        // tvReferralCode.
        this.referralCodeText = tvReferralCode;
        // The descriptions of sections one to three become withCoinsText, earnText and friendText,
        // in that order. For example, the view passed as sectionTwoDesc is the one that earnText
        // later fills.
        this.withCoinsText = sectionOneDesc;
        this.earnText = sectionTwoDesc;
        this.friendText = sectionThreeDesc;
        // Section four is the only section whose title is kept as well, as limitTitleText, next to
        // its description in limitDescriptionText.
        this.limitTitleText = sectionFourTitle;
        this.limitDescriptionText = sectionFourDesc;
    }

    @Override
    public PrimaryCard getRoot() {
        return rootView;
    }
}
