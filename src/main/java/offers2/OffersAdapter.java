package offers2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBindings;

import com.approx.white.digicoinz.R;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.velvalin.freemoney.pro.model.Offer;
import com.velvalin.freemoney.pro.model.OfferDetailsModelKt;
import com.velvalin.freemoney.pro.model.OfferListType;
import com.velvalin.freemoney.pro.model.UserStatus;
import com.velvalin.freemoney.pro.view.PrimaryCard;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.util.AccountDialogs;

import itembinding.ListItemOffersBinding;
import layoutbinding.ListItemOffersFooterBinding;

/**
 * Shows offers with three view types: 1 builds a full offer card, 0 the loading row, and any
 * other type, including emptyViewType (2), an empty placeholder view.
 */
public final class OffersAdapter extends ListAdapter<Offer, RecyclerView.ViewHolder> {

    public boolean removalPending;
    public final Function2<Offer, Integer, Unit> onItemClicked;
    public final int offerViewType;
    public final int emptyViewType;
    public OfferListType offerListType;

    public OffersAdapter(
            Function2<? super Offer, ? super Integer, Unit> function
    ) {
        super(OfferDetailsModelKt.getDiffUtilOffer());
        this.onItemClicked = (Function2<Offer, Integer, Unit>) function;
        this.offerViewType = 1;
        this.emptyViewType = 2;
        this.offerListType = OfferListType.ALL;
    }

    @Override
    public int getItemCount() {
        if (getCurrentList().isEmpty()) {
            return 0;
        } else {
            return getCurrentList().size();
        }
    }

    /**
     * Passes through the type chosen by getOfferViewType.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = getOfferViewType(position);
        if (viewType == emptyViewType) {
            return emptyViewType;
        }
        return viewType;
    }

    /**
     * Only offer cards are bound, and loading and empty holders keep whatever their layout shows.
     * The click handler is passed on every bind, so a recycled card always reports the offer now
     * at its position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof OfferViewHolder) {
            OfferViewHolder holder = (OfferViewHolder) viewHolder;

            Offer offer = getCurrentList().get(position);

            Function2<Offer, Integer, Unit> onItemClicked = this.onItemClicked;

            holder.bind(offer, onItemClicked, offerListType);
        }
    }

    /**
     * An offer whose package is installed and whose user status is NIL gets emptyViewType (2),
     * which onCreateViewHolder() turns into an empty view. Every other offer gets offerViewType (1).
     */
    private int getOfferViewType(int position) {

        AccountDialogs accountDialogs = AccountDialogs.INSTANCE;
        // The loading row is the all-default Offer the list controller appends. It stays a loading
        // row while a list without it is still being diffed, after removalPending was cleared.
        if (new Offer().equals(getCurrentList().get(position))) {
            return 0;
        }
        // While removalPending is set, the position equal to getLastIndex(currentList) gets type 0 and shows
        // the loading row instead of its offer.
        if (removalPending) {

            if (position == CollectionsKt.getLastIndex(getCurrentList())) {
                return 0;
            }

            int installedUnstarted = accountDialogs.isAppInstalled(getCurrentList().get(position).getAndroidPackageName(), false) &&
                    getCurrentList().get(position).getUserStatus() == UserStatus.NIL ? 1 : 0;
            if (installedUnstarted == 1) {
                return emptyViewType;
            } else {
                return this.offerViewType;
            }
        } else {
            int installedUnstarted = accountDialogs.isAppInstalled(getCurrentList().get(position).getAndroidPackageName(), false) &&
                    getCurrentList().get(position).getUserStatus() == UserStatus.NIL ? 1 : 0;
            if (installedUnstarted == 1) {
                return emptyViewType;
            } else {
                return this.offerViewType;
            }
        }
    }

    /**
     * Builds the holder for a type from getOfferViewType: 1 inflates list_item_offers, 0 inflates
     * the loading row, and anything else gets a bare View.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        Intrinsics.checkNotNullParameter(parent, "parent");

        if (viewType == offerViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_offers, parent, false);
            // id of the view being looked up, reported if it is missing
            int missingId = R.id.appLogoBgImageView;
            // Children are looked up one by one, and missingId moves on just before each lookup,
            // so the first absent view is the one named in the exception.
            ShapeableImageView appLogoBgImageView = ViewBindings.findChildViewById(view, R.id.appLogoBgImageView);
            if (appLogoBgImageView != null) {
                missingId = R.id.appLogoImageView;
                ShapeableImageView appLogoImageView = ViewBindings.findChildViewById(view, R.id.appLogoImageView);
                if (appLogoImageView != null) {
                    missingId = R.id.currencyLottie;
                    LottieAnimationView currencyLottie = ViewBindings.findChildViewById(view, R.id.currencyLottie);
                    if (currencyLottie != null) {
                        missingId = R.id.offerDetails;
                        ConstraintLayout offerDetails = ViewBindings.findChildViewById(view, R.id.offerDetails);
                        if (offerDetails != null) {
                            missingId = R.id.offerTypeChip;
                            AppCompatImageView offerTypeChip = ViewBindings.findChildViewById(view, R.id.offerTypeChip);
                            if (offerTypeChip != null) {
                                missingId = R.id.offerTypeLottie;
                                LottieAnimationView offerTypeLottie = ViewBindings.findChildViewById(view, R.id.offerTypeLottie);
                                if (offerTypeLottie != null) {
                                    missingId = R.id.priceFlow;
                                    Flow priceFlow = ViewBindings.findChildViewById(view, R.id.priceFlow);
                                    if (priceFlow != null) {
                                        missingId = R.id.priceTextView;
                                        AppCompatTextView priceTextView = ViewBindings.findChildViewById(view,
                                                R.id.priceTextView);
                                        if (priceTextView != null) {
                                            missingId = R.id.titleTextView;
                                            AppCompatTextView titleTextView = ViewBindings.findChildViewById(view,
                                                    R.id.titleTextView);
                                            if (titleTextView != null) {
                                                // The root of list_item_offers must be a
                                                // PrimaryCard, or this cast throws
                                                // ClassCastException.
                                                PrimaryCard card = (PrimaryCard) view;
                                                ListItemOffersBinding itemBinding = new ListItemOffersBinding(card,
                                                        appLogoBgImageView, appLogoImageView, currencyLottie, offerDetails,
                                                        offerTypeChip, offerTypeLottie, priceFlow, priceTextView,
                                                        titleTextView);
                                                return new OfferViewHolder(itemBinding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null, so a layout that lacks a required child
            // fails at inflation, naming that child.
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        } else if (viewType == 0) {
            ListItemOffersFooterBinding footerBinding = ListItemOffersFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new LoadingViewHolder(footerBinding);
        } else {
            // View type 2 also lands here and gets an empty View with no content.
            viewHolder = new EmptyViewHolder(new View(parent.getContext()));
        }

        return viewHolder;
    }

    public final boolean hasItems() {
        return getItemCount() > 0;
    }

    /**
     * Drops the item that was held back while removalPending was set. The flag is cleared first,
     * so it stays false even when the index is negative and nothing is removed.
     */
    public final void clearPendingRemoval() {
        if (removalPending) {
            removalPending = false;

            int index = CollectionsKt.getLastIndex(getCurrentList());
            if (index < 0) {
                return;
            }
            List<Offer> list = getCurrentList();
            Intrinsics.checkNotNullExpressionValue(list, "currentList");
            // The item is removed from the list returned by CollectionsKt.toMutableList, and that list is handed to
            // submitList().
            List<Offer> listWithData = CollectionsKt.toMutableList(list);
            // Only the loading row goes; a list still waiting for it is submitted unchanged.
            listWithData.remove(new Offer());
            submitList(listWithData);
        }
    }
}
