/*
 * Drives a wallet history list from network responses. Each constructor fixes kind, and onChanged
 * passes that fragment's binding, scroll listener, adapter, view-model rows and page to the shared
 * show method. It also passes callbacks for the footer flag and the error view. show builds a
 * fresh list and sets the scroll flags and views around submitList.
 */
package observers;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import bindings.HistoryLayoutBinding;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.ErrorResponse;
import com.velvalin.freemoney.pro.model.NetworkResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.util.EndlessScrollListener;
import app.wallet.ui.EarningHistoryFragment;
import app.wallet.ui.TransactionHistoryFragment;

/**
 * Shows one page result of a wallet history tab (kind 0 earnings, 1 transactions): the loader for
 * the first page, a footer row while a further page loads, the rows loaded so far, the end of the
 * list (a page past the end is answered empty), and the error view when nothing could be shown.
 */
public final class HistoryObserver implements Observer<NetworkResponse<?>> {
    public final int kind;
    /**
     * Typed as Object so one field can hold either fragment; onChanged casts it back according to
     * kind.
     */
    public final Object fragment;

    public HistoryObserver(EarningHistoryFragment fragment) {
        this.kind = 0;
        this.fragment = fragment;
    }

    public HistoryObserver(TransactionHistoryFragment fragment) {
        this.kind = 1;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(NetworkResponse<?> response) {
        if (kind == 0) {
            EarningHistoryFragment f = (EarningHistoryFragment) fragment;
            // The error texts arrive as a two-element array, title then description; the final 3
            // is passed to showError$default as given.
            show(response, f.binding, f.scrollListener, f.adapter, f.getViewModel().earningHistory,
                    f.getViewModel().earningPage, footer -> f.adapter.hasFooter = footer,
                    error -> EarningHistoryFragment.showError$default(f, 0, 0, error[0], error[1], 3));
        } else {
            TransactionHistoryFragment f = (TransactionHistoryFragment) fragment;
            show(response, f.binding, f.scrollListener, f.adapter, f.getViewModel().transactionHistory,
                    f.getViewModel().transactionPage, footer -> f.adapter.hasFooter = footer,
                    error -> TransactionHistoryFragment.showError$default(f, 0, 0, error[0], error[1], 3));
        }
    }

    /**
     * The adapters draw the last row as the footer while hasFooter is set, and a submitted list is
     * applied only once its diff has run off the main thread (a newer submit drops a pending one).
     * So each list is built from the view model's rows, never from the adapter's current list, and
     * the footer flag, the end of loading and the error view follow only when their list is applied.
     */
    private static <T> void show(NetworkResponse<?> response, HistoryLayoutBinding binding,
            EndlessScrollListener scrollListener, ListAdapter<T, ?> adapter, List<T> rows, int page,
            Consumer<Boolean> setFooter, Consumer<String[]> showError) {
        // A copy keeps the footer placeholder out of the view model's rows and gives the adapter a
        // new list object, since ListAdapter ignores a submit of the list it already holds.
        List<T> list = new ArrayList<>(rows);
        if (response instanceof NetworkResponse.Loading) {
            // Set at once, before the list applies, so a scroll during the diff sees a load in
            // progress.
            scrollListener.isLoading = true;
            binding.errorView.setVisibility(View.GONE);
            // A load of the first page (on resume) starts the list over, end not yet reached.
            scrollListener.isEndReached &= page != 1;
            // Rows already shown get a null placeholder as the footer, while an empty list shows
            // the full-screen loader instead. For example, 20 rows become 21, with the last one
            // null.
            boolean footer = !list.isEmpty();
            if (footer) {
                list.add(null);
            } else {
                binding.loadingView.setVisibility(View.VISIBLE);
            }
            // The flag is set only when this list is applied, matching the null row that is then
            // drawn as the footer.
            adapter.submitList(list, () -> setFooter.accept(footer));
        } else if (response instanceof NetworkResponse.Success) {
            binding.loadingView.setVisibility(View.GONE);
            binding.errorView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            // Loading is cleared only after the new rows are applied, so no further page request
            // starts against the old list.
            adapter.submitList(list, () -> {
                setFooter.accept(false);
                scrollListener.isLoading = false;
            });
        } else {
            String[] error = errorTexts(binding.getRoot().getContext(), response);
            adapter.submitList(list, () -> {
                // With the footer flag cleared first, showError's removeFooter keeps every row.
                setFooter.accept(false);
                showError.accept(error);
                // Only an EmptyResponseError stops further paging; a NetworkError leaves paging
                // open so it can be tried again.
                scrollListener.isEndReached = response instanceof NetworkResponse.EmptyResponseError;
                scrollListener.isLoading = false;
            });
        }
    }

    /** Title and description of the error view: nothing to list, or the network error. */
    private static String[] errorTexts(android.content.Context context, NetworkResponse<?> response) {
        // A NetworkError shows the server's message when one exists, else the generic text; any
        // other response gets the empty-list texts.
        if (response instanceof NetworkResponse.NetworkError) {
            ErrorResponse error = ((NetworkResponse.NetworkError<?>) response).getError();
            return new String[]{context.getString(R.string.network_error_title),
                    error == null || error.getError() == null ? context.getString(R.string.something_went_wrong) : error.getError()};
        }
        return new String[]{context.getString(R.string.empty_response_title),
                context.getString(R.string.empty_response_desc)};
    }
}
