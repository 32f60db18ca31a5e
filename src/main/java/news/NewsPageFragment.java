/*
 * Shows one news category's items in a vertical ViewPager2, one item per page. initFragmentViews
 * sets the category from the arguments once, then builds the adapter and a paging listener that
 * fetches more. initFragmentListeners then observes newsResponse and calls refreshNews, which
 * needs that adapter and listener to exist already. Errors replace the pager with the error view,
 * whose action refreshes the list.
 */
package news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import adapters.NewsAdapter;

import app.base.BaseFragment;
import app.util.AppUtils;
import app.util.PaginationScrollListener;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.NewsCategories;
import com.velvalin.freemoney.pro.view.loaders.VerticalLoadingView;
import com.velvalin.freemoney.pro.view.wallet.ErrorView;

import di.KoinResolver;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import news2.NewsViewModel;

import screens.FragmentNewsPageBinding;

/**
 * The news of one category (argument NEWS_TYPE), one item per page, paged as the reader reaches the
 * end, with pull to refresh; tapping an item opens it.
 */
public final class NewsPageFragment extends BaseFragment {
    public FragmentNewsPageBinding binding;
    public NewsAdapter mAdapter;
    public PaginationScrollListener paginationScrollListener;
    /**
     * Resolved through Koin on first access and cached after that; the synchronized mode makes
     * concurrent first reads share one instance.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            () -> KoinResolver.getViewModel(this, null, Reflection.getOrCreateKotlinClass(NewsViewModel.class), null));
    /**
     * One listener serves every error view, so each retry restarts from the first page through
     * refreshNews.
     */
    private final ErrorView.ErrorViewListener retryListener = new ErrorView.ErrorViewListener() {
        @Override
        public void onActionClick() {
            refreshNews();
        }
    };

    public final NewsViewModel getViewModel() {
        return (NewsViewModel) viewModel.getValue();
    }

    /** Shows the error view in place of the news; each set bit of mask blanks one argument. */
    public static void showErrorState(NewsPageFragment fragment, int lottie, int image, String title,
            String description, String buttonText, int mask) {
        // For example, mask 19 (1 + 2 + 16) clears lottie, image and button text but keeps title
        // and description.
        if ((mask & 1) != 0) {
            lottie = 0;
        }
        if ((mask & 2) != 0) {
            image = 0;
        }
        if ((mask & 4) != 0) {
            title = "";
        }
        if ((mask & 8) != 0) {
            description = "";
        }
        if ((mask & 16) != 0) {
            buttonText = "";
        }
        FragmentNewsPageBinding binding = fragment.binding;
        // Stops the refresh spinner and hides the loader and the pager, so only the error view is
        // visible.
        binding.swipeRefreshLayout.setRefreshing(false);
        binding.loadingView.setVisibility(View.GONE);
        binding.viewPagerNews.setVisibility(View.GONE);
        binding.errorView.setVisibility(View.VISIBLE);
        binding.errorView.setLottie(lottie);
        binding.errorView.setImage(image);
        binding.errorView.setErrorTitle(title);
        binding.errorView.setErrorDesc(description);
        binding.errorView.setAction(buttonText, fragment.retryListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_page, container, false);
        // findChildViewById returns null for an id missing from the layout, which leaves that
        // binding field null.
        binding = new FragmentNewsPageBinding((ConstraintLayout) view,
                ViewBindings.findChildViewById(view, R.id.errorView),
                (VerticalLoadingView) ViewBindings.findChildViewById(view, R.id.loadingView),
                ViewBindings.findChildViewById(view, R.id.swipeRefreshLayout),
                ViewBindings.findChildViewById(view, R.id.viewPagerNews));
        return binding.getRoot();
    }

    @Override
    public void initFragmentViews() {
        Bundle arguments = getArguments();
        NewsViewModel viewModel = getViewModel();
        // The category is taken from the arguments only while the view model has none, so a
        // retained view model keeps its category when the view is recreated.
        if (arguments != null && viewModel.category == null) {
            viewModel.category = (NewsCategories) arguments.getSerializable("NEWS_TYPE");
        }
        mAdapter = new NewsAdapter(item -> {
            // Taps on items without a URL, or taps made after the fragment has lost its context,
            // do nothing.
            if (getContext() != null && item.getUrl() != null) {
                AppUtils.openUrl(getContext(), item.getUrl());
            }
            return Unit.INSTANCE;
        });
        binding.viewPagerNews.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        binding.viewPagerNews.setAdapter(mAdapter);
        paginationScrollListener = new PaginationScrollListener(mAdapter) {
            @Override
            public void loadMoreItems() {
                NewsViewModel.fetchNews(getViewModel(), null, 0, 3);
            }
        };
        // The pager reports page changes to the paging listener, whose loadMoreItems asks the view
        // model for more news.
        binding.viewPagerNews.registerOnPageChangeCallback(paginationScrollListener);
        binding.swipeRefreshLayout.setOnRefreshListener(new NewsResponseObserver(this, 0));
    }

    @Override
    public void initFragmentListeners() {
        getViewModel().newsResponse.observe(getViewLifecycleOwner(), new NewsResponseObserver(this, 0));
        // The first load starts only after observing, with the adapter and listener from
        // initFragmentViews already in place.
        refreshNews();
    }

    /** Starts the list again from the first page. */
    public final void refreshNews() {
        NewsViewModel viewModel = getViewModel();
        // Page, adapter rows and listener flags are all reset, so no state from the old list
        // carries into the new first page.
        viewModel.page = 1;
        mAdapter.isLoadingAdded = false;
        mAdapter.items.clear();
        mAdapter.notifyDataSetChanged();
        paginationScrollListener.loading = false;
        paginationScrollListener.endReached = false;
        NewsViewModel.fetchNews(viewModel, null, 0, 3);
    }
}
