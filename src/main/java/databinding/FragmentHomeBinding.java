/*
 * Gives typed access to the views of the home screen: a CoordinatorLayout with a collapsing app
 * bar, a tab row, paged offers, an options list and an ErrorView. The constructor takes each view
 * already resolved and keeps it in a final field. getRoot returns the coordinator, so it can serve
 * as the screen's content view. toolbar is itself a DashBoardContentBinding, so the dashboard's
 * own views are reached one level deeper, through toolbar.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.velvalin.freemoney.pro.view.wallet.ErrorView;

/**
 * Binding of layout fragment_home.
 */
public final class FragmentHomeBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final RecyclerView additionalOptions;
    public final AppBarLayout appBarLayout;
    public final ConstraintLayout body;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ErrorView errorView;
    /**
     * homeToolbar and offersViewPager are both ViewPager2, so each shows pages only once an
     * adapter is set on it.
     */
    public final ViewPager2 homeToolbar;
    public final TabLayout offersTabLayout;
    public final ViewPager2 offersViewPager;
    public final DashBoardContentBinding toolbar;
    public final MaterialToolbar toolbarCollapsed;

    public FragmentHomeBinding(CoordinatorLayout root, RecyclerView additionalOptions, AppBarLayout appBarLayout,
            ConstraintLayout body, CollapsingToolbarLayout collapsingToolbar, ErrorView errorView,
            ViewPager2 homeToolbar, TabLayout offersTabLayout, ViewPager2 offersViewPager,
            DashBoardContentBinding toolbar, MaterialToolbar toolbarCollapsed) {
        this.root = root;
        this.additionalOptions = additionalOptions;
        this.appBarLayout = appBarLayout;
        this.body = body;
        this.collapsingToolbar = collapsingToolbar;
        this.errorView = errorView;
        this.homeToolbar = homeToolbar;
        this.offersTabLayout = offersTabLayout;
        this.offersViewPager = offersViewPager;
        this.toolbar = toolbar;
        this.toolbarCollapsed = toolbarCollapsed;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
