/*
 * Exposes the views of the refer-and-earn screen: the call-to-action button, the view-referrals
 * button, an ErrorView and the nested rules card. The constructor stores each of these once in a
 * final field, and getRoot returns the root ConstraintLayout. layoutRules is a LayoutRulesBinding,
 * so the rules card's code slip, loader and section texts are reached through it rather than from
 * this class.
 */
package databinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.velvalin.freemoney.pro.view.PrimaryActionButton;
import com.velvalin.freemoney.pro.view.wallet.ErrorView;

/**
 * Views of fragment_referral (the refer-and-earn screen) with the included rules card.
 */
public final class FragmentReferralBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final PrimaryActionButton btnCta;
    public final AppCompatButton btnViewReferrals;
    public final ErrorView errorView;
    public final LayoutRulesBinding layoutRules;

    public FragmentReferralBinding(ConstraintLayout rootView, ConstraintLayout body, PrimaryActionButton btnCta,
            AppCompatButton btnViewReferrals, ErrorView errorView, LayoutRulesBinding layoutRules,
            NestedScrollView nestedScrollView, AppCompatTextView title) {
        this.rootView = rootView;
        this.btnCta = btnCta;
        this.btnViewReferrals = btnViewReferrals;
        this.errorView = errorView;
        this.layoutRules = layoutRules;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
