package news;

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

/**
 * Serves a NewsPageFragment both as its swipe-refresh listener and as the observer of its
 * NetworkResponse stream. Loading, Success, NetworkError and EmptyResponseError each set a
 * different view state. Any other response type changes nothing.
 */
public final class NewsResponseObserver implements SwipeRefreshLayout.OnRefreshListener, Observer {
    public final NewsPageFragment fragment;

    @Override
    public void onRefresh() {
        NewsPageFragment fragment = this.fragment;
        int NO_ARG_DEFAULT = NewsPageFragment.NO_ARG_DEFAULT;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.refreshNews();
    }

    /**
     * type is accepted but not stored.
     */
    public NewsResponseObserver(NewsPageFragment fragment, int type) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object data) {
        NewsPageFragment fragment = this.fragment;
        NetworkResponse response = (NetworkResponse) data;
        int NO_ARG_DEFAULT = NewsPageFragment.NO_ARG_DEFAULT;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        int id3;
        String text;
        // Loading while items are already shown means the next page is being fetched, so a footer
        // placeholder is added. With no items it is a first load, and the full-screen loading view
        // replaces both the pager and the error view.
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
            if (adapter.getItemCount() > 0) {
                NewsAdapter adapter2 = fragment.mAdapter;
                if (adapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                // appends a placeholder item shown while the next page loads
                if (!adapter2.isLoadingAdded) {
                    // The flag ensures that repeated Loading emissions add only one placeholder.
                    adapter2.isLoadingAdded = true;
                    adapter2.items.add(new NewsListModel.NewsListModelItem());
                    // The placeholder goes at the new last index. For example, 10 items plus the
                    // placeholder gives index 10, with a count of 1.
                    int lastIndex = CollectionsKt.getLastIndex(adapter2.items);
                    adapter2.notifyItemRangeInserted(lastIndex, 1);
                }
                paginationScrollListener = fragment.paginationScrollListener;
                if (paginationScrollListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paginationScrollListener");
                    throw null;
                }
                // Set here and cleared again on a non-empty Success once the placeholder is
                // removed.
                paginationScrollListener.loading = true;
            } else {
                ErrorView view = (ErrorView) binding.errorView;
                Intrinsics.checkNotNullExpressionValue(view, "errorView");
                // 8 is View.GONE and 0 is View.VISIBLE.
                view.setVisibility(8);
                ViewPager2 viewPager2 = (ViewPager2) binding.viewPagerNews;
                Intrinsics.checkNotNullExpressionValue(viewPager2, "viewPagerNews");
                viewPager2.setVisibility(8);
                VerticalLoadingView verticalLoadingView = (VerticalLoadingView) binding.loadingView;
                Intrinsics.checkNotNullExpressionValue(verticalLoadingView, "loadingView");
                verticalLoadingView.setVisibility(0);
                VerticalLoadingView loadingView = (VerticalLoadingView) binding.loadingView;
                String string = fragment.getString(R.string.fetching_news);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.fetching_news)");
                loadingView.setLoadingTitle(string);
            }
        } else {
            int imageId;
            String message;
            String buttonText;

            if (response instanceof NetworkResponse.Success) {
                NewsListModel it = (NewsListModel) ((NetworkResponse.Success) response).getValue();
                FragmentNewsPageBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // An empty page clears every item, including any placeholder, and resets
                // isLoadingAdded so a later Loading can add a new placeholder.
                if (it.isEmpty()) {
                    NewsAdapter adapter3 = fragment.mAdapter;
                    if (adapter3 != null) {
                        adapter3.isLoadingAdded = false;
                        adapter3.items.clear();
                        adapter3.notifyDataSetChanged();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                } else {
                    NewsAdapter adapter4 = fragment.mAdapter;
                    if (adapter4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    // Only when items are already shown can there be a placeholder to remove and a
                    // page load to end. A first page skips this step.
                    if (adapter4.getItemCount() > 0) {
                        NewsAdapter adapter5 = fragment.mAdapter;
                        if (adapter5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                        adapter5.removeLoadingItem();
                        PaginationScrollListener paginationScrollListener2 = fragment.paginationScrollListener;
                        if (paginationScrollListener2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("paginationScrollListener");
                            throw null;
                        }
                        paginationScrollListener2.loading = false;
                    }

                    ViewPager2 viewPager22 = (ViewPager2) binding2.viewPagerNews;
                    Intrinsics.checkNotNullExpressionValue(viewPager22, "viewPagerNews");
                    // The offscreen limit of 2 is applied again on every non-empty page.
                    viewPager22.setVisibility(0);
                    ((ViewPager2) binding2.viewPagerNews).setOffscreenPageLimit(2);
                    VerticalLoadingView verticalLoadingView2 = (VerticalLoadingView) binding2.loadingView;
                    Intrinsics.checkNotNullExpressionValue(verticalLoadingView2, "loadingView");
                    verticalLoadingView2.setVisibility(8);
                    ErrorView viewP = (ErrorView) binding2.errorView;
                    Intrinsics.checkNotNullExpressionValue(viewP, "errorView");
                    viewP.setVisibility(8);
                    ((SwipeRefreshLayout) binding2.swipeRefreshLayout).setRefreshing(false);

                    NewsAdapter adapter6 = fragment.mAdapter;
                    if (adapter6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    if (!it.isEmpty()) {
                        // New items are appended after the existing ones. With 10 items, start is
                        // 10. getLastIndex returns -1 only for an empty list, which gives 0.
                        int start = CollectionsKt.getLastIndex(adapter6.items) != -1 ? adapter6.items.size() : 0;
                        adapter6.items.addAll(it);
                        int size = it.size();
                        adapter6.notifyItemRangeInserted(start, size);
                    }
                }
            } else {
                // Uses the server's error text when it is present, otherwise a generic message,
                // and offers a retry button.
                if (response instanceof NetworkResponse.NetworkError) {
                    imageId = R.drawable.ic_no_internet;
                    message = fragment.getString(R.string.network_error_title);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.network_error_title)");
                    ErrorResponse error = ((NetworkResponse.NetworkError) response).getError();
                    // A null error and a null message inside it both fall back to the generic
                    // text.
                    String string2 = error == null ? null : error.getError();
                    if (string2 == null) {
                        string2 = fragment.getString(R.string.something_went_wrong);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.something_went_wrong)");
                    }
                    String str1 = string2;

                    text = fragment.getString(R.string.retry);
                    Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.retry)");
                    id3 = 1;
                    NewsPageFragment.showErrorState(fragment, 0, imageId, message, str1, text, id3);
                } else if (response instanceof NetworkResponse.EmptyResponseError) {
                    PaginationScrollListener paginationScrollListener3 = fragment.paginationScrollListener;
                    if (paginationScrollListener3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paginationScrollListener");
                        throw null;
                    }
                    // Marks pagination as finished before the empty state is shown.
                    paginationScrollListener3.endReached = true;
                    // Past the last page the news stays: only an empty first page shows the empty state.
                    if (fragment.getViewModel().page > 1) {
                        fragment.mAdapter.removeLoadingItem();
                        paginationScrollListener3.loading = false;
                        ((SwipeRefreshLayout) fragment.binding.swipeRefreshLayout).setRefreshing(false);
                        return;
                    }

                    message = fragment.getString(R.string.empty_response_title);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.empty_response_title)");
                    String description = fragment.getString(R.string.empty_response_desc);
                    Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.empty_response_desc)");
                    // The empty state has no action button.
                    buttonText = null;
                    imageId = R.drawable.ic_no_referrals;
                    id3 = 17;
                    NewsPageFragment.showErrorState(fragment, 0, imageId, message, description, buttonText, id3);
                }
            }
        }
    }


}//class ends
