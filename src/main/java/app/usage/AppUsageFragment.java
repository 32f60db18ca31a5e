/*
 * Shows a list of per-app usage entries, or a permission prompt when usage access has not been
 * granted. onCreateView inflates the layout and fills binding, which every later step reads.
 * onViewCreated then either starts a load through the view model, or hides the list, loader and
 * error and puts a PermissionRequestFragment into the permission container. Load results come back
 * through an AppUsageObserver registered on the view model's LiveData, which switches the visible
 * panel. The AppPermissionsCallback methods react to the prompt: allowing opens the system usage
 * access screen, and onResume loads the list once access is granted.
 */
package app.usage;

import kotlin.LazyKt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;

import app.base.BaseFragment;
import app.permission.PermissionRequestFragment;
import app.ui.AppListAdapter;
import app.util.AccountDialogs;

import appusage.AppUsageViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.callback.AppPermissionsCallback;
import com.velvalin.freemoney.pro.view.loaders.VerticalLoadingView;
import com.velvalin.freemoney.pro.view.wallet.ErrorView;

import androidx.core.os.BundleKt;
import androidx.viewbinding.ViewBindings;

import bindings.FragmentAppUsageBinding;

public final class AppUsageFragment extends BaseFragment implements AppPermissionsCallback {
    /**
     * Set only in onCreateView; each read before that throws an uninitialized-property exception.
     */
    public FragmentAppUsageBinding binding;
    /**
     * Resolved on the first getViewModel call, under a lock, through ViewModelInitializer with
     * this fragment as the ViewModelStoreOwner.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this, null, null));
    /**
     * Created once per fragment instance, so it outlives view recreation; onViewCreated attaches
     * it to each new RecyclerView.
     */
    public final AppListAdapter adapter = new AppListAdapter(AppUsageStatsHandler.INSTANCE, 0);

    public final AppUsageViewModel getViewModel() {
        return (AppUsageViewModel) this.viewModel.getValue();
    }

    @Override // app.base.BaseFragment
    public void initFragmentViews() {
    }

    @Override // app.base.BaseFragment
    public void initFragmentListeners() {
        // Observing with the view lifecycle owner stops updates when the view is destroyed, so the
        // observer never touches views from an old binding.
        getViewModel().appUsageLiveData.observe(getViewLifecycleOwner(), new AppUsageObserver(this, 0));
    }

    @Override // com.velvalin.freemoney.pro.callback.AppPermissionsCallback
    public void onCancel() {
        // getActivity is null once the fragment is detached, so the back press is skipped then.
        ComponentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override // com.velvalin.freemoney.pro.callback.AppPermissionsCallback
    public void onAllowed() {
        Context context = getContext();
        if (context != null) {
            // After the user leaves the settings screen, onResume runs again and loads the list if
            // access was granted there.
            context.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // Covers a return from the settings screen that onAllowed opened; without access nothing
        // is requested.
        if (AccountDialogs.INSTANCE.isUsageAccessGranted()) {
            getViewModel().loadAppUsageList();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentAppUsageBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.appUsageRecyclerView.setAdapter(this.adapter);
        // With access granted, only pull-to-refresh is wired and a load starts; the observer then
        // decides which panel is visible.
        if (AccountDialogs.INSTANCE.isUsageAccessGranted()) {
            binding.swipeRefreshLayout.setOnRefreshListener(new AppUsageObserver(this, 1));
            getViewModel().loadAppUsageList();
            return;
        }
        FragmentAppUsageBinding panelBinding = this.binding;
        if (panelBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Every content panel is hidden so that only the permission container shows.
        panelBinding.swipeRefreshLayout.setRefreshing(false);
        SwipeRefreshLayout swipeRefreshLayout = panelBinding.swipeRefreshLayout;
        Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "swipeRefreshLayout");
        swipeRefreshLayout.setVisibility(View.GONE);
        VerticalLoadingView verticalLoadingView = panelBinding.loader;
        Intrinsics.checkNotNullExpressionValue(verticalLoadingView, "loader");
        verticalLoadingView.setVisibility(View.GONE);
        ErrorView errorView = panelBinding.error;
        Intrinsics.checkNotNullExpressionValue(errorView, "error");
        errorView.setVisibility(View.GONE);
        FrameLayout frameLayout = panelBinding.appUsagePermissionLayout;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "appUsagePermissionLayout");
        frameLayout.setVisibility(View.VISIBLE);
        // Wired here too, so refresh works once a later load reveals the list after access is
        // granted.
        panelBinding.swipeRefreshLayout.setOnRefreshListener(new AppUsageObserver(this, 1));
        String title = getString(R.string.app_usage_permission_required_title);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.app_u…ermission_required_title)");
        String description = getString(R.string.app_usage_permission_required_description);
        Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.app_u…ion_required_description)");
        PermissionRequestFragment permissionFragment = new PermissionRequestFragment();
        // The values travel as fragment arguments under these string keys, so they survive
        // recreation of the child fragment.
        permissionFragment.setArguments(BundleKt.bundleOf(new Pair("DRAWABLE_ID", R.drawable.ic_blank_phone), new Pair("TITLE", title), new Pair("DESCRIPTION", description)));
        // Using the child manager ties the prompt to this fragment's lifecycle, and replace swaps
        // out any earlier prompt in the container instead of stacking a second one.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.appUsagePermissionLayout, permissionFragment);
        transaction.commit();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The layout is inflated with the fragment's own inflater and no parent, so the inflater
        // and viewGroup passed in go unused and no container layout params apply.
        View view = getLayoutInflater().inflate(R.layout.fragment_app_usage, (ViewGroup) null, false);
        // id always holds the id of the view being looked up, so the exception below names the
        // first one missing.
        int id = R.id.appUsagePermissionLayout;
        // Each lookup runs only if the one before it succeeded, so the first missing view ends the
        // chain.
        FrameLayout frameLayout = ViewBindings.findChildViewById(view, R.id.appUsagePermissionLayout);
        if (frameLayout != null) {
            id = R.id.appUsageRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.appUsageRecyclerView);
            if (recyclerView != null) {
                id = R.id.error;
                ErrorView errorView = ViewBindings.findChildViewById(view, R.id.error);
                if (errorView != null) {
                    id = R.id.loader;
                    VerticalLoadingView verticalLoadingView = ViewBindings.findChildViewById(view, R.id.loader);
                    if (verticalLoadingView != null) {
                        id = R.id.swipeRefreshLayout;
                        SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(view, R.id.swipeRefreshLayout);
                        if (swipeRefreshLayout != null) {
                            // The root must be a ConstraintLayout; any other root type throws
                            // ClassCastException here.
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            this.binding = new FragmentAppUsageBinding(constraintLayout, frameLayout, recyclerView, errorView, verticalLoadingView, swipeRefreshLayout);
                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                            return constraintLayout;
                        }
                    }
                }
            }
        }
        // For example, if the loader is missing, id still holds R.id.loader and the message ends
        // with that view's full resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
