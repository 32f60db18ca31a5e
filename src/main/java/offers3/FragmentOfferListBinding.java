/*
 * Groups the five views of the offer list screen so that callers reach them by field instead of by
 * id lookups. The constructor stores each argument as given, without null checks, and getRoot
 * returns the NestedScrollView that a fragment hands to the framework as its content.
 */
package offers3;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvalin.freemoney.pro.view.loaders.ShimmerLoadingView;
import com.velvalin.freemoney.pro.view.wallet.ErrorView;

/**
 * View binding of fragment_offer_list (written by hand), used by OfferListFragment and
 * OfferListController; my offers has its own (bindings.FragmentMyOffersBinding).
 */
public final class FragmentOfferListBinding {
    public final NestedScrollView rootView;
    public final ErrorView errorView;
    public final ShimmerLoadingView loadingView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentOfferListBinding(NestedScrollView rootView, ErrorView errorView, ShimmerLoadingView loadingView,
            RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Returns the same object as rootView, so either one can be used.
     */
    public NestedScrollView getRoot() {
        return rootView;
    }
}
