/*
 * Holds five views passed in by the caller as public final fields, with the ConstraintLayout as
 * the ViewBinding root. No view lookup happens here, so each field is exactly what the constructor
 * received.
 */
package screens;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.velvalin.freemoney.pro.view.loaders.VerticalLoadingView;
import com.velvalin.freemoney.pro.view.wallet.ErrorView;

/**
 * Views of fragment_news_page.
 */
public final class FragmentNewsPageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ErrorView errorView;
    public final VerticalLoadingView loadingView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ViewPager2 viewPagerNews;

    /**
     * Arguments are stored without any check, so a null argument stays null in its field.
     */
    public FragmentNewsPageBinding(ConstraintLayout rootView, ErrorView errorView, VerticalLoadingView loadingView,
            SwipeRefreshLayout swipeRefreshLayout, ViewPager2 viewPagerNews) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.viewPagerNews = viewPagerNews;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
