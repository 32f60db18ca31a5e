/*
 * Turns view-model updates and pull-to-refresh gestures into screen changes on OfferListFragment.
 * It switches between the shimmer, error view and list, and updates the pagination listener's
 * flags. One class plays several roles, chosen by kind: the fragment registers kinds 0, 1 and 2 on
 * its refreshTrigger, offersResponse and offersAvailable LiveData, and uses kind 3 only as the
 * SwipeRefreshLayout listener. All state it touches belongs to the fragment: binding,
 * allOffersAdapter, paginationListener and the view model's pageNumber. Both binding and adapter
 * must already be set when a callback arrives, or the callback throws
 * UninitializedPropertyAccessException.
 */
package offers3;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.ErrorResponse;
import com.velvalin.freemoney.pro.model.NetworkResponse;
import com.velvalin.freemoney.pro.model.Offer;
import com.velvalin.freemoney.pro.view.loaders.ShimmerLoadingView;
import com.velvalin.freemoney.pro.view.wallet.ErrorView;

import java.util.List;

import app.util.EndlessScrollListener;

import offers2.OffersAdapter;

public final class OfferListController implements Observer, SwipeRefreshLayout.OnRefreshListener {
    // Selects which observer this instance acts as: 0 refresh trigger, 1 offers response, 2 offers availability.
    public final int kind;
    /**
     * Fragment whose binding, adapter, pagination listener and view model every callback reads and
     * writes; this class keeps no state of its own beyond kind.
     */
    public final OfferListFragment fragment;

    public OfferListController(OfferListFragment offerListFragment, int kind) {
        this.kind = kind;
        this.fragment = offerListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        OfferListFragment offerListFragment = this.fragment;
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(offerListFragment, "this$0");
                // Resetting to page 1 before loadOffers makes the trigger restart the list instead
                // of fetching the page after the last one loaded.
                offerListFragment.getViewModel().pageNumber = 1;
                offerListFragment.getViewModel().loadOffers();
                return;
            case 1:
                NetworkResponse<? extends List<? extends Offer>> networkResponse = (NetworkResponse) obj;
                Intrinsics.checkNotNullParameter(offerListFragment, "this$0");
                // While loading, the full-screen shimmer is shown only when the adapter has no
                // rows; when rows are already shown, an extra item is appended instead.
                if (networkResponse instanceof NetworkResponse.Loading) {
                    OffersAdapter allOffersAdapter = offerListFragment.allOffersAdapter;
                    if (allOffersAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("allOffersAdapter");
                        throw null;
                    }
                    if (!allOffersAdapter.hasItems()) {
                        FragmentOfferListBinding binding = offerListFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ShimmerLoadingView shimmerLoadingView = binding.loadingView;
                        Intrinsics.checkNotNullExpressionValue(shimmerLoadingView, "loadingView");
                        shimmerLoadingView.setVisibility(View.VISIBLE);
                        ErrorView errorView = binding.errorView;
                        Intrinsics.checkNotNullExpressionValue(errorView, "errorView");
                        errorView.setVisibility(View.GONE);
                        RecyclerView recyclerView = binding.recyclerView;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
                        recyclerView.setVisibility(View.GONE);
                    }
                    OffersAdapter allOffersAdapter2 = offerListFragment.allOffersAdapter;
                    if (allOffersAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("allOffersAdapter");
                        throw null;
                    }
                    // The removalPending flag keeps a second Loading, arriving before any result,
                    // from appending another extra item. The Success, empty and network-error
                    // branches all call clearPendingRemoval.
                    if (allOffersAdapter2.hasItems() && !allOffersAdapter2.removalPending) {
                        allOffersAdapter2.removalPending = true;
                        List<Offer> list = allOffersAdapter2.getCurrentList();
                        Intrinsics.checkNotNullExpressionValue(list, "currentList");
                        // A blank Offer goes on the end of a mutable copy of the current list, so,
                        // for example, 10 displayed offers become 11 items until a result arrives.
                        Offer offer = new Offer();
                        List mutableList = CollectionsKt.toMutableList(list);
                        mutableList.add(offer);
                        allOffersAdapter2.submitList(mutableList);
                    }
                    // Set while a load is running; the Success, empty and network-error branches
                    // each set it back to false.
                    offerListFragment.paginationListener.isEndReached = true;
                    return;
                }
                if (networkResponse instanceof NetworkResponse.Success) {
                    FragmentOfferListBinding binding = offerListFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Stops the swipe spinner, since a refresh started by onRefresh ends with this
                    // result.
                    binding.swipeRefreshLayout.setRefreshing(false);
                    ShimmerLoadingView shimmerLoadingView = binding.loadingView;
                    Intrinsics.checkNotNullExpressionValue(shimmerLoadingView, "loadingView");
                    shimmerLoadingView.setVisibility(View.GONE);
                    ErrorView errorView = binding.errorView;
                    Intrinsics.checkNotNullExpressionValue(errorView, "errorView");
                    errorView.setVisibility(View.GONE);
                    RecyclerView recyclerView = binding.recyclerView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
                    recyclerView.setVisibility(View.VISIBLE);
                    offerListFragment.paginationListener.isEndReached = false;
                    OffersAdapter allOffersAdapter3 = offerListFragment.allOffersAdapter;
                    if (allOffersAdapter3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("allOffersAdapter");
                        throw null;
                    }
                    // The adapter receives a read-only copy of viewModel.offers, so later changes
                    // to that collection reach the screen only with the next Success.
                    allOffersAdapter3.clearPendingRemoval();
                    OffersAdapter allOffersAdapter4 = offerListFragment.allOffersAdapter;
                    if (allOffersAdapter4 != null) {
                        allOffersAdapter4.submitList(CollectionsKt.toList(offerListFragment.getViewModel().offers));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("allOffersAdapter");
                        throw null;
                    }
                }
                // Calls showEmptyState with keepList true, so rows already on screen stay and the
                // empty view replaces the list only when the adapter is empty. The listener's
                // isLoading is set to true here and cleared again by onRefresh.
                if (networkResponse instanceof NetworkResponse.EmptyResponseError) {
                    offerListFragment.showEmptyState(true);
                    EndlessScrollListener endlessScrollListener = offerListFragment.paginationListener;
                    endlessScrollListener.isEndReached = false;
                    endlessScrollListener.isLoading = true;
                    OffersAdapter allOffersAdapter5 = offerListFragment.allOffersAdapter;
                    if (allOffersAdapter5 != null) {
                        allOffersAdapter5.clearPendingRemoval();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("allOffersAdapter");
                        throw null;
                    }
                }
                if (networkResponse instanceof NetworkResponse.NetworkError) {
                    ErrorResponse error = ((NetworkResponse.NetworkError) networkResponse).getError();
                    // Uses the server's message from the error body when there is one, otherwise
                    // the generic string resource.
                    String errorMessage = error == null ? null : error.getError();
                    String title = offerListFragment.getString(R.string.network_error_title);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.network_error_title)");
                    if (errorMessage == null) {
                        errorMessage = offerListFragment.getString(R.string.something_went_wrong);
                        Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.something_went_wrong)");
                    }
                    String retryText = offerListFragment.getString(R.string.retry);
                    Intrinsics.checkNotNullExpressionValue(retryText, "getString(R.string.retry)");
                    // Mask 65 is 64 + 1: no animation, and keepList forced to true. An error after
                    // some pages have loaded therefore leaves the list visible. Only an empty list
                    // is replaced by the no-internet view, whose retry button calls retryListener.
                    OfferListFragment.showErrorState(offerListFragment, 0, R.drawable.ic_no_internet, title, errorMessage, retryText, offerListFragment.retryListener, false, 65);
                    offerListFragment.paginationListener.isEndReached = false;
                    OffersAdapter allOffersAdapter6 = offerListFragment.allOffersAdapter;
                    if (allOffersAdapter6 != null) {
                        allOffersAdapter6.clearPendingRemoval();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("allOffersAdapter");
                        throw null;
                    }
                }
                return;
            default:
                // Only a true value acts, showing the empty state with keepList false, which hides
                // even rows already displayed; false leaves the screen as it is. The binding check
                // still throws if the view has not been created yet.
                Boolean isEmpty = (Boolean) obj;
                Intrinsics.checkNotNullParameter(offerListFragment, "this$0");
                FragmentOfferListBinding binding = offerListFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(isEmpty, "isEmpty");
                if (isEmpty.booleanValue()) {
                    offerListFragment.showEmptyState(false);
                    return;
                }
                return;
        }
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        OfferListFragment offerListFragment = this.fragment;
        offerListFragment.paginationListener.isLoading = false;
        offerListFragment.getViewModel().pageNumber = 1;
        offerListFragment.getViewModel().loadOffers();
    }
}
