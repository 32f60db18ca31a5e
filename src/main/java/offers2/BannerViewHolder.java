package offers2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import layoutbinding.ListItemOffersFooterBinding;

/**
 * Wraps the banner layout's root ConstraintLayout and binds no data.
 */
public final class BannerViewHolder extends RecyclerView.ViewHolder {

    public BannerViewHolder(ListItemOffersFooterBinding nativeAdView) {
        super((ConstraintLayout) nativeAdView.rootView);
    }

}
