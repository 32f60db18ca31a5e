/*
 * Gathers the views of the offer details screen, including the reward cards, the status card, the
 * action button and the loading and error views, so that screen code reaches them as fields
 * instead of by id. The constructor copies each argument into a field without null checks. getRoot
 * returns the outer ConstraintLayout that the screen shows.
 */
package p3;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.velvalin.freemoney.pro.view.PrimaryActionButton;
import com.velvalin.freemoney.pro.view.PrimaryCard;
import com.velvalin.freemoney.pro.view.loaders.ShimmerLoadingView;
import com.velvalin.freemoney.pro.view.offers.AdditionalRewardCard;
import com.velvalin.freemoney.pro.view.offers.OfferFailureCard;
import com.velvalin.freemoney.pro.view.offers.PrimaryRewardCard;
import com.velvalin.freemoney.pro.view.wallet.ErrorView;

/** View binding of offer_details_fragment (written by hand; the arguments follow the ids). */
public final class OfferDetailsFragmentBinding {
    public final ConstraintLayout rootView;
    public final PrimaryActionButton actionButton;
    public final AdditionalRewardCard additionalOfferCard;
    public final ShapeableImageView appLogoImageView;
    public final LottieAnimationView currencyLottie;
    public final ConstraintLayout detailsContainer;
    public final ErrorView errorView;
    public final ShimmerLoadingView loadingView;
    public final AppCompatTextView descriptionTextView;
    public final ConstraintLayout offerDetails;
    public final PrimaryCard offerDetailsCard;
    public final AppCompatTextView titleTextView;
    public final PrimaryRewardCard postbackRewardCard;
    public final AppCompatTextView payoutTextView;
    public final OfferFailureCard statusCard;
    public final AppCompatTextView totalRewardTextView;

    /**
     * The parameters are named and ordered after the layout ids, while four fields take other
     * names, so callers must pass the arguments by position in this order. Three ConstraintLayouts
     * and four AppCompatTextViews share types, so a swap among them still compiles and binds the
     * wrong view.
     */
    public OfferDetailsFragmentBinding(ConstraintLayout rootView, PrimaryActionButton actionButton,
            AdditionalRewardCard additionalOfferCard, ShapeableImageView appLogoImageView,
            LottieAnimationView currencyLottie, ConstraintLayout detailsContainer, ErrorView errorView,
            ShimmerLoadingView loadingView, AppCompatTextView offerDescriptionTextView, ConstraintLayout offerDetails,
            PrimaryCard offerDetailsCard, AppCompatTextView offerTitleTextView, PrimaryRewardCard primaryOfferCard,
            AppCompatTextView rewardValueTextView, OfferFailureCard statusCard, AppCompatTextView totalRewardTextView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.additionalOfferCard = additionalOfferCard;
        this.appLogoImageView = appLogoImageView;
        this.currencyLottie = currencyLottie;
        this.detailsContainer = detailsContainer;
        this.errorView = errorView;
        this.loadingView = loadingView;
        // The view passed as offerDescriptionTextView is stored as descriptionTextView, and
        // offerTitleTextView is stored as titleTextView below.
        this.descriptionTextView = offerDescriptionTextView;
        this.offerDetails = offerDetails;
        this.offerDetailsCard = offerDetailsCard;
        this.titleTextView = offerTitleTextView;
        // The view passed as primaryOfferCard is exposed as postbackRewardCard, and
        // rewardValueTextView as payoutTextView. Code that reads them must use the field names.
        this.postbackRewardCard = primaryOfferCard;
        this.payoutTextView = rewardValueTextView;
        this.statusCard = statusCard;
        this.totalRewardTextView = totalRewardTextView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
