/*
 * One click listener class serves three row types: each constructor fixes kind and stores the
 * callback, the row's item and its holder. On a click, onClick casts item and holder back
 * according to kind and calls the callback with the item and the holder's current adapter
 * position. The position is read at click time rather than at bind time, so it reflects moves
 * since binding, and it can be RecyclerView.NO_POSITION after the row is removed or while the
 * adapter's data is being updated.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalin.freemoney.pro.model.BasketStats;
import com.velvalin.freemoney.pro.model.GamesModel;
import com.velvalin.freemoney.pro.model.Offer;

import games.GameViewHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import offers2.OfferViewHolder;

public final class ClickListener
implements View.OnClickListener {
    // 0: app usage item, 1: game item, 2: offer item
    public final int kind;
    /**
     * Untyped so one field can hold the callback for all three item types; it is always invoked
     * with the item and an Integer position.
     */
    public final Function2 onClick;
    public final Object item;
    public final Object holder;

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 or 1 is handled as an offer item.
        switch (this.kind) {
            case 0: {
                Function2 onClick = this.onClick;
                BasketStats bucketStats = (BasketStats) this.item;
                RecyclerView.ViewHolder holder = (AppUsageViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                Intrinsics.checkNotNullParameter(bucketStats, "$bucketStats");
                Intrinsics.checkNotNullParameter(holder, "");
                onClick.invoke(bucketStats, holder.getAdapterPosition());
                return;
            }
            case 1: {
                Function2 onClick = this.onClick;
                GamesModel gamesModel = (GamesModel) this.item;
                RecyclerView.ViewHolder holder = (GameViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                Intrinsics.checkNotNullParameter(gamesModel, "$gamesModel");
                Intrinsics.checkNotNullParameter(holder, "");
                onClick.invoke(gamesModel, holder.getAdapterPosition());
                return;
            }
            default: {
                Function2 onItemClicked = this.onClick;
                Offer offer = (Offer) this.item;
                RecyclerView.ViewHolder holder = (OfferViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(onItemClicked, "$onItemClicked");
                Intrinsics.checkNotNullParameter(offer, "$offersModel");
                Intrinsics.checkNotNullParameter(holder, "");
                onItemClicked.invoke(offer, holder.getAdapterPosition());
                return;
            }
        }
    }

    /**
     * Each overload sets kind from its parameter types, so kind always matches the classes stored
     * in item and holder and the casts in onClick succeed.
     */
    public ClickListener(Function2 onClick, BasketStats item, AppUsageViewHolder holder) {
        this.kind = 0;
        this.onClick = onClick;
        this.item = item;
        this.holder = holder;
    }

    public ClickListener(Function2 onClick, GamesModel item, GameViewHolder holder) {
        this.kind = 1;
        this.onClick = onClick;
        this.item = item;
        this.holder = holder;
    }

    public ClickListener(Function2 onClickItem, Offer item, OfferViewHolder holder) {
        this.kind = 2;
        this.onClick = onClickItem;
        this.item = item;
        this.holder = holder;
    }
}
