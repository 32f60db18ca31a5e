/*
 * Shows a paged list of earning history records. onCreateView inflates the layout and builds the
 * binding. onViewCreated attaches a new adapter and the endless-scroll listener to the list.
 * onResume resets the shared HistoryViewModel to page 1 and launches the first load. Later pages
 * are launched by the scroll listener with the same loader, and results come back through the
 * earningHistoryResult LiveData observed in initFragmentListeners. The binding and adapter fields
 * are first assigned in onCreateView and onViewCreated, so the helpers that read them need both to
 * have run.
 */
package app.wallet.ui;

import app.ui.history.EarningsHistoryAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;

import bindings.HistoryLayoutBinding;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.view.loaders.VerticalLoadingView;
import com.velvalin.freemoney.pro.view.wallet.ErrorView;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import observers.HistoryObserver;

import app.util.EndlessScrollListener;

import wallet.EarningHistoryLoader;
import wallet.HistoryViewModel;

import java.util.Collection;

public final class EarningHistoryFragment extends BaseFragment {

    /**
     * Page number written into the view model by onResume before each reload.
     */
    private static final int DEFAULT_PAGE = 1;

    public HistoryLayoutBinding binding;
    public EarningsHistoryAdapter adapter;
    /**
     * Resolved on the first getViewModel call. The NONE mode does no synchronisation, so the
     * instance is created by whichever thread reads it first, with no locking.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new EarningHistoryViewModelInitializer(this, null, null));
    /**
     * Attached to the list in onViewCreated. loadNextPage sets the inherited isLoading flag, then
     * launches the same loader that onResume uses.
     */
    public final EndlessScrollListener scrollListener = new EndlessScrollListener() {
        @Override
        public void loadNextPage() {
            isLoading = true;
            HistoryViewModel viewModel = getViewModel();
            // Runs in viewModelScope, so the load is tied to the view model, not to this
            // fragment's view, and is cancelled when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EarningHistoryLoader(viewModel, null));
        }
    };

    public final HistoryViewModel getViewModel() {
        return (HistoryViewModel) viewModelLazy.getValue();
    }

    @Override
    public void initFragmentViews() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent and not attached. The fragment host attaches the returned root
        // itself.
        View view = getLayoutInflater().inflate(R.layout.fragment_earning_history, null, false);
        // Holds the id of the view being looked up, for the error message
        int id = R.id.error_view;
        ErrorView errorView = ViewBindings.findChildViewById(view, R.id.error_view);
        // The lookups are nested so that id always names the first missing child, checked in the
        // order error view, loading view, recycler view.
        if (errorView != null) {
            id = R.id.loading_view;
            VerticalLoadingView loadingView = ViewBindings.findChildViewById(view, R.id.loading_view);
            if (loadingView != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view);
                if (recyclerView != null) {
                    binding = new HistoryLayoutBinding((ConstraintLayout) view, errorView, loadingView, recyclerView, 0);
                    ConstraintLayout root = binding.getRoot();
                    return root;
                }
            }
        }
        // Reached only when one of the three lookups returned null. The exception message carries
        // that view's resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new adapter is created each time the view is created, so rows shown by an earlier view
        // are not kept.
        adapter = new EarningsHistoryAdapter();
        HistoryLayoutBinding currentBinding = binding;
        RecyclerView recyclerView = currentBinding.recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        HistoryViewModel viewModel = getViewModel();
        // Every resume resets earningPage to 1 and clears earningHistory before launching, so
        // returning to the screen reloads from the first page instead of appending.
        viewModel.earningPage = DEFAULT_PAGE;
        viewModel.earningHistory.clear();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EarningHistoryLoader(viewModel, null));
    }

    @Override
    public void initFragmentListeners() {
        // Using the view lifecycle owner means LiveData stops delivering to this observer once the
        // fragment's view is destroyed.
        getViewModel().earningHistoryResult.observe(getViewLifecycleOwner(), new HistoryObserver(this));
    }

    /**
     * Applies the defaults, then always hides the loading view, removes the footer and resets
     * isEndReached. The error view replaces the list only when the adapter holds no rows, so an
     * error on a later page leaves the loaded rows on screen. Example: mask 12 keeps lottie and
     * image but blanks the title and description.
     */
    public static void showError$default(EarningHistoryFragment earningHistoryFragment, int lottie,
                                         int image, String title, String description, int mask) {
        // Each bit of the mask replaces one argument with its default
        if ((mask & 1) != 0) { lottie = 0; }
        if ((mask & 2) != 0) { image = 0; }
        if ((mask & 4) != 0) { title = ""; }
        if ((mask & 8) != 0) { description = ""; }
        HistoryLayoutBinding currentBinding = earningHistoryFragment.binding;
        earningHistoryFragment.hideLoadingView();
        earningHistoryFragment.adapter.removeFooter();
        earningHistoryFragment.scrollListener.isEndReached = false;
        Collection currentList = earningHistoryFragment.adapter.getCurrentList();
        if (currentList.isEmpty()) {
            HistoryLayoutBinding listBinding = earningHistoryFragment.binding;
            View recyclerView = listBinding.recyclerView;
            recyclerView.setVisibility(View.GONE);
            View errorView = currentBinding.errorView;
            errorView.setVisibility(View.VISIBLE);
            currentBinding.errorView.setLottie(lottie);
            currentBinding.errorView.setImage(image);
            currentBinding.errorView.setErrorTitle(title);
            currentBinding.errorView.setErrorDesc(description);
        }
    }

    /**
     * Only changes visibility. The content last set on the error view stays as it was.
     */
    public final void hideErrorView() {
        HistoryLayoutBinding currentBinding = binding;
        View errorView = currentBinding.errorView;
        errorView.setVisibility(View.GONE);
    }

    public final void hideLoadingView() {
        HistoryLayoutBinding currentBinding = binding;
        View loadingView = currentBinding.loadingView;
        loadingView.setVisibility(View.GONE);
    }
}
