/*
 * Holds the three views of a wallet history tab, namely its list, loader and error view. The root
 * is returned by getRoot. One class serves both history layouts because they share these views.
 */
package bindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvalin.freemoney.pro.view.loaders.VerticalLoadingView;
import com.velvalin.freemoney.pro.view.wallet.ErrorView;

/**
 * Views of a wallet history tab: fragment_earning_history (layout 0) and
 * fragment_transaction_history (layout 1) hold the same three views.
 */
public final class HistoryLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ErrorView errorView;
    public final VerticalLoadingView loadingView;
    public final RecyclerView recyclerView;

    /**
     * Every view argument is stored under the field of the same name.
     */
    public HistoryLayoutBinding(ConstraintLayout rootView, ErrorView errorView, VerticalLoadingView loadingView,
            RecyclerView recyclerView, int layout) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
