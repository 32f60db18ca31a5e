package observers;

import android.view.View;

import androidx.lifecycle.Observer;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.ErrorResponse;
import com.velvalin.freemoney.pro.model.NetworkResponse;

import java.util.ArrayList;
import java.util.List;

import app.wallet.ui.EarningHistoryFragment;
import app.wallet.ui.TransactionHistoryFragment;

/**
 * Shows one page result of a wallet history tab (kind 0 earnings, 1 transactions): the loader for
 * the first page, a footer row while a further page loads, the rows loaded so far, the end of the
 * list (a page past the end is answered empty), and the error view when nothing could be shown.
 */
public final class HistoryObserver implements Observer<NetworkResponse<?>> {
    public final int kind;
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
            boolean loading = response instanceof NetworkResponse.Loading;
            f.scrollListener.isLoading = loading;
            if (loading) {
                f.hideErrorView();
                // A load of the first page (on resume) starts the list over, end not yet reached.
                f.scrollListener.isEndReached &= f.getViewModel().page != 1;
                if (f.adapter.getCurrentList().isEmpty()) {
                    f.binding.loadingView.setVisibility(View.VISIBLE);
                } else if (!f.adapter.hasFooter) {
                    List list = new ArrayList(f.adapter.getCurrentList());
                    list.add(null);
                    f.adapter.hasFooter = true;
                    f.adapter.submitList(list);
                }
            } else if (response instanceof NetworkResponse.Success) {
                f.hideLoadingView();
                f.binding.recyclerView.setVisibility(View.VISIBLE);
                f.adapter.hasFooter = false;
                f.adapter.submitList(new ArrayList<>(f.getViewModel().earningHistory));
            } else {
                String[] error = errorTexts(f.requireContext(), response);
                EarningHistoryFragment.showError$default(f, 0, 0, error[0], error[1], 3);
                f.scrollListener.isEndReached = response instanceof NetworkResponse.EmptyResponseError;
            }
        } else {
            TransactionHistoryFragment f = (TransactionHistoryFragment) fragment;
            boolean loading = response instanceof NetworkResponse.Loading;
            f.scrollListener.isLoading = loading;
            if (loading) {
                f.hideErrorView();
                f.scrollListener.isEndReached &= f.getViewModel().transactionPage != 1;
                if (f.adapter.getCurrentList().isEmpty()) {
                    f.binding.loadingView.setVisibility(View.VISIBLE);
                } else if (!f.adapter.hasFooter) {
                    List list = new ArrayList(f.adapter.getCurrentList());
                    list.add(null);
                    f.adapter.hasFooter = true;
                    f.adapter.submitList(list);
                }
            } else if (response instanceof NetworkResponse.Success) {
                f.hideLoadingView();
                f.binding.recyclerView.setVisibility(View.VISIBLE);
                f.adapter.hasFooter = false;
                f.adapter.submitList(new ArrayList<>(f.getViewModel().transactionHistory));
            } else {
                String[] error = errorTexts(f.requireContext(), response);
                TransactionHistoryFragment.showError$default(f, 0, 0, error[0], error[1], 3);
                f.scrollListener.isEndReached = response instanceof NetworkResponse.EmptyResponseError;
            }
        }
    }

    /** Title and description of the error view: nothing to list, or the network error. */
    private static String[] errorTexts(android.content.Context context, NetworkResponse<?> response) {
        if (response instanceof NetworkResponse.NetworkError) {
            ErrorResponse error = ((NetworkResponse.NetworkError<?>) response).getError();
            return new String[]{context.getString(R.string.network_error_title),
                    String.valueOf(error != null ? error.getError() : null)};
        }
        return new String[]{context.getString(R.string.empty_response_title),
                context.getString(R.string.empty_response_desc)};
    }
}
