/*
 * Holds the app usage screen's views: a permission panel, the list, the swipe-to-refresh layout,
 * an error view and a loader. Every field is set once in the constructor and never changes
 * afterwards.
 */
package bindings;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.velvalin.freemoney.pro.view.loaders.VerticalLoadingView;
import com.velvalin.freemoney.pro.view.wallet.ErrorView;

/**
 * Views of fragment_app_usage.
 */
public final class FragmentAppUsageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout appUsagePermissionLayout;
    public final RecyclerView appUsageRecyclerView;
    public final ErrorView error;
    public final VerticalLoadingView loader;
    /**
     * The refresh layout and the RecyclerView are separate fields, so the caller reaches the
     * refresh gesture and the list directly.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentAppUsageBinding(ConstraintLayout rootView, FrameLayout appUsagePermissionLayout,
            RecyclerView appUsageRecyclerView, ErrorView error, VerticalLoadingView loader,
            SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.appUsagePermissionLayout = appUsagePermissionLayout;
        this.appUsageRecyclerView = appUsageRecyclerView;
        this.error = error;
        this.loader = loader;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
