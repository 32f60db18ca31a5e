/*
 * Keeps the views of the referrals screen that callers work with: a share image, the referral-code
 * text, and the RecyclerView of referrals inside its layout. It also keeps separate loading and
 * error views. The constructor stores these in final fields, and getRoot returns the root
 * ConstraintLayout so the host can display the screen.
 */
package databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.velvalin.freemoney.pro.view.PrimaryCard;
import com.velvalin.freemoney.pro.view.loaders.VerticalLoadingView;
import com.velvalin.freemoney.pro.view.wallet.ErrorView;

/**
 * Views of fragment_view_referrals: the referral code card and the list of referrals.
 */
public final class FragmentViewReferralsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * cardShare is a ShapeableImageView, so a tap on it does nothing until a click listener is
     * set.
     */
    public final ShapeableImageView cardShare;
    public final ErrorView errorView;
    public final ConstraintLayout layoutReferrals;
    public final VerticalLoadingView loadingView;
    /**
     * A RecyclerView draws rows only once it has both an adapter and a layout manager.
     */
    public final RecyclerView recyclerView;
    public final AppCompatTextView tvReferralCode;

    public FragmentViewReferralsBinding(ConstraintLayout rootView, ShapeableImageView cardShare, ErrorView errorView,
            PrimaryCard layoutReferralCode, ConstraintLayout layoutReferrals, VerticalLoadingView loadingView,
            RecyclerView recyclerView, AppCompatTextView referCodeText, AppCompatTextView tvReferralCode,
            AppCompatTextView yourReferralDesc, AppCompatTextView yourReferralText) {
        this.rootView = rootView;
        this.cardShare = cardShare;
        this.errorView = errorView;
        this.layoutReferrals = layoutReferrals;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.tvReferralCode = tvReferralCode;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
