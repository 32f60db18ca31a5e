/*
 * Groups the views of one offer row so the code that binds the row reaches them directly. The
 * constructor only stores each given view, and getRoot returns the card at the top.
 */
package itembinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.velvalin.freemoney.pro.view.PrimaryCard;

/** View binding of list_item_offers, one offer row (written by hand). */
public final class ListItemOffersBinding {
    /**
     * The PrimaryCard that getRoot hands out as the row's item view.
     */
    public final PrimaryCard rootView;
    public final ShapeableImageView appLogoBgImageView;
    public final ShapeableImageView appLogoImageView;
    public final LottieAnimationView currencyLottie;
    public final ConstraintLayout offerDetails;
    public final AppCompatImageView offerTypeChip;
    public final LottieAnimationView offerTypeLottie;
    /**
     * Flow is a ConstraintLayout virtual helper: it positions the views it references but draws
     * nothing itself.
     */
    public final Flow priceFlow;
    public final AppCompatTextView priceTextView;
    public final AppCompatTextView titleTextView;

    /**
     * Nothing is checked here, so a null view is stored as given and fails only where it is used.
     */
    public ListItemOffersBinding(PrimaryCard rootView, ShapeableImageView appLogoBgImageView,
            ShapeableImageView appLogoImageView, LottieAnimationView currencyLottie, ConstraintLayout offerDetails,
            AppCompatImageView offerTypeChip, LottieAnimationView offerTypeLottie, Flow priceFlow,
            AppCompatTextView priceTextView, AppCompatTextView titleTextView) {
        this.rootView = rootView;
        this.appLogoBgImageView = appLogoBgImageView;
        this.appLogoImageView = appLogoImageView;
        this.currencyLottie = currencyLottie;
        this.offerDetails = offerDetails;
        this.offerTypeChip = offerTypeChip;
        this.offerTypeLottie = offerTypeLottie;
        this.priceFlow = priceFlow;
        this.priceTextView = priceTextView;
        this.titleTextView = titleTextView;
    }

    public PrimaryCard getRoot() {
        return rootView;
    }
}
