/*
 * Bottom-sheet dialog that loads the daily reward status and handles its loading and error states.
 * onViewCreated starts a fetch through the Koin-provided DailyRewardsViewModel, and
 * initDialogListeners passes statusLiveData updates to a ScreenCallbacks bound to this fragment.
 * The error view's action button reruns the same fetch. showError$default, hideErrorView and
 * hideLoadingView toggle the two child views held in the binding that onCreateView builds.
 */
package app.dailyreward;

import org.koin.core.qualifier.Qualifier;
import kotlin.LazyKt;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelStoreOwner;

import app.base.BaseBottomSheetDialog;

import callbacks.ScreenCallbacks;


import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.view.PrimaryCard;
import com.velvalin.freemoney.pro.view.loaders.VerticalLoadingView;
import com.velvalin.freemoney.pro.view.wallet.ErrorView;

import di.KoinResolver;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ui.dailyrewards.viewmodel.DailyRewardsViewModel;

import viewbinding.FragmentDailyRewardStatusBinding;

public final class DailyRewardStatusFragment extends BaseBottomSheetDialog {
    public static final int DEFAULT_FLAG;
    /**
     * Assigned in onCreateView. The show and hide helpers throw
     * UninitializedPropertyAccessException if called before that.
     */
    public FragmentDailyRewardStatusBinding binding;
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new StatusViewModelProvider(this, null, null));
    /**
     * Retry handler for the error view's action button. It only repeats the status fetch and does
     * not hide the error view itself.
     */
    public final ErrorView.ErrorViewListener retryListener = new ErrorView.ErrorViewListener() {

        @Override
        public void onActionClick() {
            getViewModel().fetchDailyRewardsStatus();
        }
    };

    /**
     * Same lazy Koin lookup the congratulations dialog uses. owner is the only constructor
     * argument that is stored.
     */
    public static final class StatusViewModelProvider extends Lambda implements Function0 {
        public final ViewModelStoreOwner owner;

        @Override // kotlin.jvm.functions.Function0
        public Object invoke() {
            return KoinResolver.getViewModel(owner, null, Reflection.getOrCreateKotlinClass(DailyRewardsViewModel.class), null);
        }

        public StatusViewModelProvider(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.owner = owner;
        }
    }

    public DailyRewardStatusFragment() {
    }

    /**
     * Each bit of mask replaces one argument with its default before use: 1 resets lottieRes to 0,
     * 2 resets imageRes to 0, and 4, 8 and 16 replace title, description and actionText with an
     * empty string. For example, mask 3 keeps the strings but clears both resources, while mask 0
     * uses every argument as passed.
     */
    public static void showError$default(DailyRewardStatusFragment fragment, int lottieRes, int imageRes, String title, String description, String actionText, int mask) {
        if ((mask & 1) != 0) {
            lottieRes = 0;
        }
        if ((mask & 2) != 0) {
            imageRes = 0;
        }
        String empty = "";
        if ((mask & 4) != 0) {
            title = empty;
        }
        if ((mask & 8) != 0) {
            description = empty;
        }
        if ((mask & 16) != 0) {
            actionText = empty;
        }
        // Hides the loading view first so the error view is not shown alongside it.
        fragment.hideLoadingView();
        FragmentDailyRewardStatusBinding binding = fragment.binding;
        if (binding != null) {
            ErrorView errorView = binding.errorView;
            Intrinsics.checkNotNullExpressionValue(errorView, "errorView");
            errorView.setVisibility(View.VISIBLE);
            binding.errorView.setLottie(lottieRes);
            binding.errorView.setImage(imageRes);
            binding.errorView.setErrorTitle(title);
            binding.errorView.setErrorDesc(description);
            // Every error shown here gets the same action, retryListener, whatever the button
            // text.
            binding.errorView.setActionButton(actionText, fragment.retryListener);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The root is cast to PrimaryCard, so the layout's root element must be that view type.
        View root = getLayoutInflater().inflate(R.layout.fragment_daily_reward_status, null, false);
        // id names the view being looked up, so a failed lookup reports that view in the exception
        // thrown below.
        int id = R.id.error_view;
        ErrorView errorView = ViewBindings.findChildViewById(root, R.id.error_view);
        if (errorView != null) {
            id = R.id.loading_view;
            VerticalLoadingView verticalLoadingView = ViewBindings.findChildViewById(root, R.id.loading_view);
            if (verticalLoadingView != null) {
                this.binding = new FragmentDailyRewardStatusBinding((PrimaryCard) root, errorView, verticalLoadingView);
                PrimaryCard primaryCard = (PrimaryCard) root;
                Intrinsics.checkNotNullExpressionValue(primaryCard, "binding.root");
                return primaryCard;
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // A fresh status fetch starts each time the view is created, including after recreation.
        getViewModel().fetchDailyRewardsStatus();
    }

    @Override
    public void initDialogViews() {
    }

    @Override
    public void initDialogListeners() {
        // Status updates go to ScreenCallbacks with this fragment and stop when the view lifecycle
        // ends.
        getViewModel().statusLiveData.observe(getViewLifecycleOwner(), new ScreenCallbacks(this));
    }

    public final DailyRewardsViewModel getViewModel() {
        return (DailyRewardsViewModel) this.viewModelLazy.getValue();
    }

    public final void hideErrorView() {
        FragmentDailyRewardStatusBinding binding = this.binding;
        if (binding != null) {
            ErrorView errorView = binding.errorView;
            Intrinsics.checkNotNullExpressionValue(errorView, "errorView");
            // GONE, so the hidden view takes no space in the layout.
            errorView.setVisibility(View.GONE);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void hideLoadingView() {
        FragmentDailyRewardStatusBinding binding = this.binding;
        if (binding != null) {
            VerticalLoadingView verticalLoadingView = binding.loadingView;
            Intrinsics.checkNotNullExpressionValue(verticalLoadingView, "loadingView");
            // GONE rather than INVISIBLE, as in hideErrorView, so the view frees its space.
            verticalLoadingView.setVisibility(View.GONE);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    static {
        DEFAULT_FLAG = 0;
    }
}
