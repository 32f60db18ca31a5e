/*
 * Serves as both the LiveData observer for app usage results and the pull-to-refresh listener for
 * AppUsageFragment. onChanged reads the fragment's binding and shows exactly one of loader, list
 * or error, depending on the NetworkResponse subtype. On success it also hands the list to the
 * fragment's adapter. onRefresh asks the view model to load again, and the new result returns
 * through onChanged. A null value or any other response subtype leaves the views unchanged.
 */
package app.usage;

import android.view.View;

import androidx.lifecycle.Observer;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bindings.FragmentAppUsageBinding;

import kotlin.jvm.internal.Intrinsics;

import com.velvalin.freemoney.pro.model.NetworkResponse;
import com.velvalin.freemoney.pro.view.loaders.VerticalLoadingView;
import com.velvalin.freemoney.pro.view.wallet.ErrorView;

import java.util.List;

import android.widget.FrameLayout;

public final class AppUsageObserver implements Observer, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Every branch reads this fragment's binding, so callbacks must arrive after onCreateView has
     * set it.
     */
    public final AppUsageFragment fragment;

    public AppUsageObserver(AppUsageFragment fragment, int type) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        List list;
        // A null value passes the cast and matches none of the instanceof checks below, so nothing
        // changes.
        NetworkResponse networkResponse = (NetworkResponse) obj;
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // Loading: the permission prompt, list and error are hidden and only the loader shows.
        if (networkResponse instanceof NetworkResponse.Loading) {
            FragmentAppUsageBinding binding = this.fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            FrameLayout permissionLayout = (FrameLayout) binding.appUsagePermissionLayout;
            Intrinsics.checkNotNullExpressionValue(permissionLayout, "appUsagePermissionLayout");
            permissionLayout.setVisibility(View.GONE);
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) binding.swipeRefreshLayout;
            Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "swipeRefreshLayout");
            swipeRefreshLayout.setVisibility(View.GONE);
            VerticalLoadingView loader = (VerticalLoadingView) binding.loader;
            Intrinsics.checkNotNullExpressionValue(loader, "loader");
            loader.setVisibility(View.VISIBLE);
            ErrorView errorView = (ErrorView) binding.error;
            Intrinsics.checkNotNullExpressionValue(errorView, "error");
            errorView.setVisibility(View.GONE);
            return;
        }
        if (networkResponse instanceof NetworkResponse.Success) {
            // The success payload is treated as a List; any other payload type throws
            // ClassCastException here.
            list = (List) ((NetworkResponse.Success) networkResponse).getValue();
            FragmentAppUsageBinding binding = this.fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((SwipeRefreshLayout) binding.swipeRefreshLayout).setRefreshing(false);
            FrameLayout permissionLayout = (FrameLayout) binding.appUsagePermissionLayout;
            Intrinsics.checkNotNullExpressionValue(permissionLayout, "appUsagePermissionLayout");
            permissionLayout.setVisibility(View.GONE);
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) binding.swipeRefreshLayout;
            Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "swipeRefreshLayout");
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            VerticalLoadingView loader = (VerticalLoadingView) binding.loader;
            Intrinsics.checkNotNullExpressionValue(loader, "loader");
            loader.setVisibility(View.GONE);
            ErrorView errorView = (ErrorView) binding.error;
            Intrinsics.checkNotNullExpressionValue(errorView, "error");
            errorView.setVisibility(View.GONE);
            // The adapter receives the new list only after the list panel is visible again.
            this.fragment.adapter.submitList(list);
            return;
        }
        // EmptyResponseError: the refresh spinner stops and only the error view shows, while the
        // adapter keeps its previous list.
        if (networkResponse instanceof NetworkResponse.EmptyResponseError) {
            FragmentAppUsageBinding binding = this.fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((SwipeRefreshLayout) binding.swipeRefreshLayout).setRefreshing(false);
            FrameLayout permissionLayout = (FrameLayout) binding.appUsagePermissionLayout;
            Intrinsics.checkNotNullExpressionValue(permissionLayout, "appUsagePermissionLayout");
            permissionLayout.setVisibility(View.GONE);
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) binding.swipeRefreshLayout;
            Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "swipeRefreshLayout");
            swipeRefreshLayout.setVisibility(View.GONE);
            VerticalLoadingView loader = (VerticalLoadingView) binding.loader;
            Intrinsics.checkNotNullExpressionValue(loader, "loader");
            loader.setVisibility(View.GONE);
            ErrorView errorView = (ErrorView) binding.error;
            Intrinsics.checkNotNullExpressionValue(errorView, "error");
            errorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        AppUsageFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Starts a reload; the view model's Loading and result states then come back through
        // onChanged.
        fragment.getViewModel().loadAppUsageList();
    }
}
