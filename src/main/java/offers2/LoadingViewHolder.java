/*
 * Gives a RecyclerView row the root view of a ListItemOffersFooterBinding and keeps no other
 * reference, so nothing in the row changes after creation.
 */
package offers2;

import androidx.recyclerview.widget.RecyclerView;

import layoutbinding.ListItemOffersFooterBinding;

/**
 * Wraps the loading row's root ConstraintLayout and binds no data.
 */
public final class LoadingViewHolder extends RecyclerView.ViewHolder {

    public LoadingViewHolder(ListItemOffersFooterBinding binding) {
        super(binding.rootView);
    }

}
