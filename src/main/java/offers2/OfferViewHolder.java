/*
 * Fills one offer card: the click handler, the logo and background images, the title, the
 * formatted payout, an offer-type chip and an optional animated badge. Every view it touches is
 * set or hidden again on each call. This means a recycled holder shows only the current offer, as
 * long as bind runs on every reuse. The three checkNotNullParameter calls throw on a null argument
 * before any view changes.
 */
package offers2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.approx.white.digicoinz.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.velvalin.freemoney.pro.model.Offer;
import com.velvalin.freemoney.pro.model.OfferListType;
import com.velvalin.freemoney.pro.model.OfferType;

import itembinding.ListItemOffersBinding;
import app.ui.ClickListener;
import app.util.AppUtils;
import app.util.DisplayUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds one offer to the list_item_offers views held in a ListItemOffersBinding.
 */
public final class OfferViewHolder extends RecyclerView.ViewHolder {


    public final ListItemOffersBinding binding;

    public OfferViewHolder(ListItemOffersBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(
            Offer offersModel,
            kotlin.jvm.functions.Function2<Offer, Integer, kotlin.Unit> onItemClicked,
            OfferListType offerListType
    ) {

        Intrinsics.checkNotNullParameter(offersModel, "offersModel");
        Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
        Intrinsics.checkNotNullParameter(offerListType, "offerListType");

        final ListItemOffersBinding binding = this.binding;

        // setOnClickListener replaces any earlier listener, so a recycled card never reports a
        // previous offer when clicked.
        binding.getRoot().setOnClickListener(new ClickListener(onItemClicked, offersModel, this));

        DisplayUtils displayUtils = DisplayUtils.INSTANCE;

        ShapeableImageView shapeableImageView = (ShapeableImageView) binding.appLogoImageView;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView, "appLogoImageView");
        // The logo view and the background view below both load the same icon image.
        displayUtils.loadImage(shapeableImageView, offersModel.getIconImage());

        shapeableImageView = (ShapeableImageView) binding.appLogoBgImageView;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView, "appLogoBgImageView");
        displayUtils.loadImage(shapeableImageView, offersModel.getIconImage());

        AppCompatTextView appCompatTextView = binding.titleTextView;
        appCompatTextView.setText(offersModel.getTitle());

        appCompatTextView = binding.priceTextView;

        appCompatTextView.setText(displayUtils.shrinkFrom(AppUtils.formatAmount(Double.valueOf(offersModel.getPayout().
                getAmount())), "."));

        OfferType offerType = offersModel.getOfferType();
        // A null offer type throws here, before the switch can run.
        Intrinsics.checkNotNullParameter(offerType, "offerType");
        // typeDrawable stays null for any offer type not listed in the switch, and that hides the
        // chip below.
        Integer typeDrawable = null;

        switch (offerType) {
            case CPR:
                typeDrawable = R.drawable.ic_cpr;
                break;
            case CPI:
                typeDrawable = R.drawable.ic_cpi;
                break;
            case CPL:
                typeDrawable = R.drawable.ic_cpl;
                break;
            case APK_INSTALL:
                typeDrawable = R.drawable.ic_apk_install;
                break;
            case APK_REGISTER:
                typeDrawable = R.drawable.ic_apk_register;
                break;
        }
        AppCompatImageView appCompatImageView = (AppCompatImageView) binding.offerTypeChip;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "offerTypeChip");
        // The chip shows only with an icon. It is reset on each bind, so a recycled chip
        // never keeps an earlier offer's icon.
        appCompatImageView.setVisibility((typeDrawable != null ? 1 : 0) != 0 ? View.VISIBLE : View.GONE);
        if (typeDrawable != null) {
            typeDrawable.intValue();
            ((AppCompatImageView) binding.offerTypeChip).setImageResource(typeDrawable);
        }

        // ALL falls through to the TRENDING case only for trending offers. A non-trending offer
        // breaks out, and its badge is hidden. TRENDING always shows the trending animation, and
        // HIGH_PAYING always shows the high-paying one.
        switch (offerListType) {
            case ALL:
                if (!offersModel.isTrending()) break;
            case TRENDING:
                LottieAnimationView lottieAnimationView = (LottieAnimationView) binding.offerTypeLottie;
                Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "offerTypeLottie");
                lottieAnimationView.setVisibility(View.VISIBLE);
                ((LottieAnimationView) binding.offerTypeLottie).setAnimation(R.raw.offer_trending);
                return;
            case HIGH_PAYING:
                LottieAnimationView lottieAnimationView2 = (LottieAnimationView) binding.offerTypeLottie;
                Intrinsics.checkNotNullExpressionValue(lottieAnimationView2, "offerTypeLottie");
                lottieAnimationView2.setVisibility(View.VISIBLE);
                ((LottieAnimationView) binding.offerTypeLottie).setAnimation(R.raw.offer_high_paying);
                return;
        }
        // Any list type or offer that did not return above ends here. Hiding the badge means a
        // recycled card does not keep an earlier offer's animation.
        LottieAnimationView lottieAnimationView3 = (LottieAnimationView) binding.offerTypeLottie;
        Intrinsics.checkNotNullExpressionValue(lottieAnimationView3, "offerTypeLottie");
        lottieAnimationView3.setVisibility(View.GONE);
    }
}
