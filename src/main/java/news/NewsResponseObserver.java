/*
 * Drives a NewsPageFragment's news list from NetworkResponse updates and handles its
 * swipe-to-refresh. On Loading, it adds a placeholder row when items already exist and otherwise
 * shows a full-screen loader. On Success, it appends items after removing the placeholder. On
 * errors, it shows an error or empty state. It reads and writes the fragment's binding, mAdapter
 * and paginationScrollListener, all of which must be set before the first update arrives or the
 * checks here throw.
 */
package news;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import adapters.NewsAdapter;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.ErrorResponse;
import com.velvalin.freemoney.pro.model.NetworkResponse;
import com.velvalin.freemoney.pro.model.NewsListModel;
import com.velvalin.freemoney.pro.view.loaders.VerticalLoadingView;
import com.velvalin.freemoney.pro.view.wallet.ErrorView;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import screens.FragmentNewsPageBinding;

import app.util.PaginationScrollListener;

public final class NewsResponseObserver implements SwipeRefreshLayout.OnRefreshListener, Observer {
    public final NewsPageFragment fragment;

    /**
     * A swipe-to-refresh gesture is passed to the fragment's refreshNews.
     */
    @Override
    public void onRefresh() {
        NewsPageFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.refreshNews();
    }

    public NewsResponseObserver(NewsPageFragment fragment, int type) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object data) {
        NewsPageFragment fragment = this.fragment;
        // Only Loading, Success, NetworkError and EmptyResponseError are handled; any other
        // response leaves the screen unchanged.
        NetworkResponse response = (NetworkResponse) data;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        int mask;
        String retryText;
        if (response instanceof NetworkResponse.Loading) {
            FragmentNewsPageBinding binding = fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            NewsAdapter adapter = fragment.mAdapter;
            PaginationScrollListener paginationScrollListener;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            // Existing items mean a further page is loading, so the list stays visible. An empty
            // adapter means a first load and gets the full-screen loader.
            if (adapter.getItemCount() > 0) {
                NewsAdapter currentAdapter = fragment.mAdapter;
                if (currentAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                // appends a placeholder item shown while the next page loads
                if (!currentAdapter.isLoadingAdded) {
                    currentAdapter.isLoadingAdded = true;
                    // isLoadingAdded stops repeated Loading updates from adding a second
                    // placeholder. For example, with 10 items the placeholder goes in at index 10,
                    // giving notifyItemRangeInserted(10, 1).
                    currentAdapter.items.add(new NewsListModel.NewsListModelItem());
                    int lastIndex = CollectionsKt.getLastIndex(currentAdapter.items);
                    currentAdapter.notifyItemRangeInserted(lastIndex, 1);
                }
                paginationScrollListener = fragment.paginationScrollListener;
                if (paginationScrollListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paginationScrollListener");
                    throw null;
                }
                // Stays true until a Success with items or an EmptyResponseError past page 1
                // resets it.
                paginationScrollListener.loading = true;
            } else {
                // Hides the error view and the pager so that only the loader with its fetching
                // title shows.
                ErrorView errorView = binding.errorView;
                Intrinsics.checkNotNullExpressionValue(errorView, "errorView");
                errorView.setVisibility(View.GONE);
                ViewPager2 viewPager = binding.viewPagerNews;
                Intrinsics.checkNotNullExpressionValue(viewPager, "viewPagerNews");
                viewPager.setVisibility(View.GONE);
                VerticalLoadingView loadingView = binding.loadingView;
                Intrinsics.checkNotNullExpressionValue(loadingView, "loadingView");
                loadingView.setVisibility(View.VISIBLE);
                String title = fragment.getString(R.string.fetching_news);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.fetching_news)");
                loadingView.setLoadingTitle(title);
            }
        } else {
            int imageId;
            String message;
            String buttonText;

            if (response instanceof NetworkResponse.Success) {
                NewsListModel newsList = (NewsListModel) ((NetworkResponse.Success) response).getValue();
                FragmentNewsPageBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // An empty success drops every item and the placeholder flag, leaving view
                // visibility and the refresh indicator as they were.
                if (newsList.isEmpty()) {
                    NewsAdapter adapter = fragment.mAdapter;
                    if (adapter != null) {
                        adapter.isLoadingAdded = false;
                        adapter.items.clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                } else {
                    NewsAdapter adapter = fragment.mAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    // The placeholder is removed before new items are appended, so they follow the
                    // last real item.
                    if (adapter.getItemCount() > 0) {
                        NewsAdapter currentAdapter = fragment.mAdapter;
                        if (currentAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                        currentAdapter.removeLoadingItem();
                        PaginationScrollListener paginationScrollListener = fragment.paginationScrollListener;
                        if (paginationScrollListener == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("paginationScrollListener");
                            throw null;
                        }
                        paginationScrollListener.loading = false;
                    }

                    ViewPager2 viewPager = binding.viewPagerNews;
                    Intrinsics.checkNotNullExpressionValue(viewPager, "viewPagerNews");
                    viewPager.setVisibility(View.VISIBLE);
                    binding.viewPagerNews.setOffscreenPageLimit(2);
                    VerticalLoadingView loadingView = binding.loadingView;
                    Intrinsics.checkNotNullExpressionValue(loadingView, "loadingView");
                    loadingView.setVisibility(View.GONE);
                    ErrorView errorView = binding.errorView;
                    Intrinsics.checkNotNullExpressionValue(errorView, "errorView");
                    errorView.setVisibility(View.GONE);
                    // Stops the swipe-refresh spinner once data is shown.
                    binding.swipeRefreshLayout.setRefreshing(false);

                    NewsAdapter currentAdapter = fragment.mAdapter;
                    if (currentAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    if (!newsList.isEmpty()) {
                        // Appends at the current size, which is 0 for an empty list because
                        // getLastIndex returns -1. For example, 10 items and 5 new ones give
                        // notifyItemRangeInserted(10, 5).
                        int start = CollectionsKt.getLastIndex(currentAdapter.items) != -1 ? currentAdapter.items.size() : 0;
                        currentAdapter.items.addAll(newsList);
                        int size = newsList.size();
                        currentAdapter.notifyItemRangeInserted(start, size);
                    }
                }
            } else {
                // The message comes from the server's ErrorResponse when it has one; otherwise the
                // generic something-went-wrong text is used, and the button is labelled retry.
                if (response instanceof NetworkResponse.NetworkError) {
                    imageId = R.drawable.ic_no_internet;
                    message = fragment.getString(R.string.network_error_title);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.network_error_title)");
                    ErrorResponse error = ((NetworkResponse.NetworkError) response).getError();
                    String errorMessage = error == null ? null : error.getError();
                    if (errorMessage == null) {
                        errorMessage = fragment.getString(R.string.something_went_wrong);
                        Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.something_went_wrong)");
                    }

                    retryText = fragment.getString(R.string.retry);
                    Intrinsics.checkNotNullExpressionValue(retryText, "getString(R.string.retry)");
                    mask = 1;
                    NewsPageFragment.showErrorState(fragment, 0, imageId, message, errorMessage, retryText, mask);
                } else if (response instanceof NetworkResponse.EmptyResponseError) {
                    PaginationScrollListener paginationScrollListener = fragment.paginationScrollListener;
                    if (paginationScrollListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paginationScrollListener");
                        throw null;
                    }
                    // Set for an empty response on any page, so the end of the list is marked
                    // before the page check below.
                    paginationScrollListener.endReached = true;
                    // Past the last page the news stays: only an empty first page shows the empty state.
                    if (fragment.getViewModel().page > 1) {
                        fragment.mAdapter.removeLoadingItem();
                        paginationScrollListener.loading = false;
                        fragment.binding.swipeRefreshLayout.setRefreshing(false);
                        return;
                    }

                    // First-page empty state: a title and description with the no-referrals image
                    // and a null button text.
                    message = fragment.getString(R.string.empty_response_title);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.empty_response_title)");
                    String description = fragment.getString(R.string.empty_response_desc);
                    Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.empty_response_desc)");
                    buttonText = null;
                    imageId = R.drawable.ic_no_referrals;
                    mask = 17;
                    NewsPageFragment.showErrorState(fragment, 0, imageId, message, description, buttonText, mask);
                }
            }
        }
    }


}//class ends
