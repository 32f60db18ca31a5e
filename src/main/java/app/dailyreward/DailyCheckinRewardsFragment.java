/*
 * Shows daily check-in rewards in a bottom sheet dialog. onCreateView inflates the layout and
 * builds the binding, and it fails with the name of the first child view it cannot find.
 * onViewCreated sets up a three-column grid with a new adapter, passes the fragment arguments to
 * the view model and starts a status fetch. The view model is created lazily through KoinResolver
 * on the first getViewModel call; after that, onViewCreated, the retry listener and the LiveData
 * observers all use the same instance. showError$default and the hide methods switch the loader,
 * streak layout and error view, and each of them needs binding to have been set by onCreateView.
 */
package app.dailyreward;

import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import di.KoinResolver;
import androidx.viewbinding.ViewBindings;
import kotlin.LazyKt;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.dailycheckin.DailyCheckinAdapter;
import events.AnalyticsHolder;
import events.DailyRewardEvents;
import app.base.BaseBottomSheetDialog;
import app.ui.clicks.ClickDispatcher;
import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.view.PrimaryCard;
import com.velvalin.freemoney.pro.view.loaders.ShimmerLoadingView;
import com.velvalin.freemoney.pro.view.wallet.ErrorView;
import databinding.FragmentDailyCheckinRewardsBinding;
import events.EventLogger;
import ui.dailyrewards.viewmodel.DailyRewardsViewModel;

public final class DailyCheckinRewardsFragment extends BaseBottomSheetDialog {
    /**
     * Assigned in onViewCreated and stays null until then.
     */
    public DailyCheckinAdapter adapter;
    /**
     * Set only in onCreateView, and only after every required child view is found; each method
     * that reads it throws UninitializedPropertyAccessException while it is still null.
     */
    public FragmentDailyCheckinRewardsBinding binding;
    /**
     * Read from AnalyticsHolder.eventLogger once, in the constructor, so a later reassignment of
     * that field is not seen by this fragment.
     */
    public final EventLogger eventTracker;
    /**
     * One listener instance is reused by every showError call.
     */
    public final ErrorView.ErrorViewListener errorViewListener;

    /**
     * SYNCHRONIZED means that concurrent first calls to getViewModel still run the initializer
     * only once.
     */
    public final Lazy viewModelLazy;

    public DailyCheckinRewardsFragment() {
        this.eventTracker = AnalyticsHolder.eventLogger;
        // Passes null for the qualifier and the parameters, so resolution depends only on the
        // fragment as store owner and the view model class.
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelLazyInit(this, null, null));
        this.errorViewListener = new ErrorView.ErrorViewListener() {
            @Override
            public void onRetry() {
                // Re-requests the status only; this call alone changes no view, so the error view
                // stays shown until other code hides it.
                DailyCheckinRewardsFragment.this.getViewModel().fetchDailyRewardsStatus();
            }
        };
    }

    /**
     * The first call runs ViewModelLazyInit and later calls return the cached instance.
     */
    public final DailyRewardsViewModel getViewModel() {
        return (DailyRewardsViewModel) this.viewModelLazy.getValue();
    }

    // Each bit of defaultsMask replaces the matching argument with its default value
    public static void showError$default(DailyCheckinRewardsFragment fragment, int lottieRes, int imageRes, String title, String description, String buttonText, int defaultsMask) {
        // For example, a mask of 6 (2 | 4) resets imageRes to 0 and title to "" but keeps the
        // passed lottieRes, description and buttonText.
        if ((defaultsMask & 1) != 0) {
            lottieRes = 0;
        }
        if ((defaultsMask & 2) != 0) {
            imageRes = 0;
        }
        if ((defaultsMask & 4) != 0) {
            title = "";
        }
        if ((defaultsMask & 8) != 0) {
            description = "";
        }
        if ((defaultsMask & 16) != 0) {
            buttonText = "";
        }
        // Hiding the loader and streak layout first lets the error view take their place; the
        // recycler view is left as it is.
        fragment.hideLoading();
        fragment.hideStreakLayout();
        FragmentDailyCheckinRewardsBinding checkinRewardsBinding = fragment.binding;
        // binding is set only in onCreateView, so calling this before the view exists ends in this branch.
        if (checkinRewardsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ErrorView errorView = (ErrorView) checkinRewardsBinding.errorView;
        Intrinsics.checkNotNullExpressionValue(errorView, "errorView");
        errorView.setVisibility(View.VISIBLE);
        checkinRewardsBinding.errorView.setLottie(lottieRes);
        checkinRewardsBinding.errorView.setImage(imageRes);
        checkinRewardsBinding.errorView.setErrorTitle(title);
        checkinRewardsBinding.errorView.setErrorDesc(description);
        // The button text and the shared retry listener are set together, so pressing the action
        // runs onRetry.
        checkinRewardsBinding.errorView.setAction(buttonText, fragment.errorViewListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Uses the fragment's own getLayoutInflater instead of the inflater argument, and inflates
        // with no parent, so container is never consulted.
        View view = getLayoutInflater().inflate(R.layout.fragment_daily_checkin_rewards, null, false);
        // Each lookup records its id first so a missing view can be reported by name
        int missingId = R.id.btn_close;
        // The lookups are nested, so the first missing view stops the chain and leaves its id in
        // missingId.
        AppCompatButton btnClose = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_close);
        if (btnClose != null) {
            missingId = R.id.error_view;
            ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(view, R.id.error_view);
            if (errorView != null) {
                missingId = R.id.layout_streak;
                ConstraintLayout layoutStreak = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_streak);
                if (layoutStreak != null) {
                    missingId = R.id.loading_view;
                    ShimmerLoadingView loadingView = (ShimmerLoadingView) ViewBindings.findChildViewById(view, R.id.loading_view);
                    if (loadingView != null) {
                        missingId = R.id.rv_daily_checkin_rewards;
                        RecyclerView rvDailyCheckinRewards = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_daily_checkin_rewards);
                        if (rvDailyCheckinRewards != null) {
                            missingId = R.id.tv_desc_text;
                            AppCompatTextView tvDescText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_desc_text);
                            if (tvDescText != null) {
                                missingId = R.id.tv_next_reward_text;
                                AppCompatTextView tvNextRewardText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_next_reward_text);
                                if (tvNextRewardText != null) {
                                    missingId = R.id.tv_next_reward_time_value;
                                    AppCompatTextView tvNextRewardTimeValue = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_next_reward_time_value);
                                    if (tvNextRewardTimeValue != null) {
                                        missingId = R.id.tv_your_reward_text;
                                        AppCompatTextView tvYourRewardText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_your_reward_text);
                                        if (tvYourRewardText != null) {
                                            // The root is cast to PrimaryCard, so the layout's top
                                            // view must be of that type or this line throws
                                            // ClassCastException.
                                            this.binding = new FragmentDailyCheckinRewardsBinding((PrimaryCard) view, btnClose, errorView, layoutStreak,
                                                    loadingView, rvDailyCheckinRewards, tvDescText, tvNextRewardText, tvNextRewardTimeValue, tvYourRewardText);
                                            PrimaryCard root = this.binding.getRoot();
                                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if layout_streak is absent, the chain stops with missingId set to
        // R.id.layout_streak, and the exception message names that resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Resolving the view model here creates it on the first call, before any data is
        // requested.
        DailyRewardsViewModel rewardsViewModel = getViewModel();
        this.adapter = new DailyCheckinAdapter();
        FragmentDailyCheckinRewardsBinding checkinRewardsBinding = this.binding;
        if (checkinRewardsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A span count of 3 places items in rows of three; seven items, for example, give rows of
        // 3, 3 and 1.
        checkinRewardsBinding.rvDailyCheckinRewards.setLayoutManager(new GridLayoutManager(getContext(), 3));
        RecyclerView recyclerView = (RecyclerView) checkinRewardsBinding.rvDailyCheckinRewards;
        DailyCheckinAdapter dailyCheckinAdapter = this.adapter;
        // The adapter was assigned a few lines earlier, so this branch is not reached on this
        // path.
        if (dailyCheckinAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerView.setAdapter(dailyCheckinAdapter);
        // Restoring comes before the fetch so the request runs with any state taken from
        // getArguments(), which may be null.
        rewardsViewModel.restoreFromBundle(getArguments());
        rewardsViewModel.fetchDailyRewardsStatus();
    }

    public final void hideLoading() {
        FragmentDailyCheckinRewardsBinding checkinRewardsBinding = this.binding;
        if (checkinRewardsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ShimmerLoadingView shimmerLoadingView = (ShimmerLoadingView) checkinRewardsBinding.loadingView;
        Intrinsics.checkNotNullExpressionValue(shimmerLoadingView, "loadingView");
        // GONE, so the loader takes no space in the layout.
        shimmerLoadingView.setVisibility(View.GONE);
    }

    public final void hideError() {
        FragmentDailyCheckinRewardsBinding checkinRewardsBinding = this.binding;
        if (checkinRewardsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ErrorView errorView = (ErrorView) checkinRewardsBinding.errorView;
        Intrinsics.checkNotNullExpressionValue(errorView, "errorView");
        // GONE removes the error view from layout, the same as the loader.
        errorView.setVisibility(View.GONE);
    }

    public final void hideStreakLayout() {
        FragmentDailyCheckinRewardsBinding checkinRewardsBinding = this.binding;
        if (checkinRewardsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View layoutStreak = checkinRewardsBinding.layoutStreak;
        Intrinsics.checkNotNullExpressionValue(layoutStreak, "layoutStreak");
        // Uses the plain View type, so only visibility is changed and no streak-specific API is
        // called.
        layoutStreak.setVisibility(View.GONE);
    }

    /**
     * A zero-argument function that viewModelLazy runs at most once to produce the view model.
     */
    public static final class ViewModelLazyInit extends Lambda implements Function0 {
        public final ViewModelStoreOwner viewModelStoreOwner;

        /**
         * qualifier and parameters are not stored; the fragment always passes null in their place.
         */
        public ViewModelLazyInit(ViewModelStoreOwner viewModelStoreOwner, Qualifier qualifier, Function0 parameters) {
            // Arity 0 marks this lambda as taking no arguments, matching Function0.
            super(0);
            this.viewModelStoreOwner = viewModelStoreOwner;
        }

        @Override
        public Object invoke() {
            // Asks KoinResolver for a DailyRewardsViewModel scoped to the stored owner; the owner
            // is the fragment passed in the constructor.
            return KoinResolver.getViewModel(this.viewModelStoreOwner, null, Reflection.getOrCreateKotlinClass(DailyRewardsViewModel.class), null);
        }
    }

    @Override // app.base.BaseBottomSheetDialog
    public void initDialogListeners() {
        // getViewLifecycleOwner throws if the fragment has no view, so this method is valid only
        // after onCreateView has returned.
        DailyRewardsViewModel viewModel = getViewModel();
        // The second argument selects the stream: 0 for streaks, 1 for status, 2 for messages;
        // each observer is tied to getViewLifecycleOwner().
        viewModel.streaksLiveData.observe(getViewLifecycleOwner(), new DailyRewardStatusObserver(this, 0));
        // Observers stop receiving updates when the view lifecycle is destroyed, so a view
        // recreated later needs this method run again.
        viewModel.statusLiveData.observe(getViewLifecycleOwner(), new DailyRewardStatusObserver(this, 1));
        viewModel.messageLiveData.observe(getViewLifecycleOwner(), new DailyRewardStatusObserver(this, 2));
    }

    @Override // app.base.BaseBottomSheetDialog
    public void initDialogViews() {
        // Same binding check as the other methods: it fails if called before onCreateView.
        FragmentDailyCheckinRewardsBinding checkinRewardsBinding = this.binding;
        if (checkinRewardsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Click handling for the close button is delegated to a ClickDispatcher built with this
        // fragment.
        checkinRewardsBinding.btnClose.setOnClickListener(new ClickDispatcher(this));
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // The base class handles the dismissal first, and the event is logged afterwards on every
        // dismissal, whatever caused it.
        super.onDismiss(dialogInterface);
        this.eventTracker.log(DailyRewardEvents.DIALOG_DISMISSED);
    }
}
