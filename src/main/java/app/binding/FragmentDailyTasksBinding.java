/*
 * Holds the daily-tasks screen's views: the list, the error view, the shimmer loader and the
 * pull-to-refresh wrapper, with the constraint layout as root. DailyTasksFragment builds it in
 * onCreateView from views found by id. The fragment's state view hides the list and the loader
 * whenever it shows the error view.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.velvalin.freemoney.pro.view.loaders.ShimmerLoadingView;
import com.velvalin.freemoney.pro.view.wallet.ErrorView;

/**
 * Views of fragment_daily_tasks.
 */
public final class FragmentDailyTasksBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerView dailyTasksRecyclerView;
    public final ErrorView errorView;
    public final ShimmerLoadingView loadingView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentDailyTasksBinding(ConstraintLayout rootLayout, RecyclerView dailyTasksRecyclerView, ErrorView errorView,
            ShimmerLoadingView loadingView, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootLayout = rootLayout;
        this.dailyTasksRecyclerView = dailyTasksRecyclerView;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        // This root is what onCreateView returns as the fragment's view.
        return rootLayout;
    }
}
