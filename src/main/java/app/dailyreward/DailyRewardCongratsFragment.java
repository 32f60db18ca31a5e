/*
 * Bottom-sheet dialog that congratulates the user on a daily reward and lets them claim it.
 * onCreateView inflates the layout and builds the binding that every later callback reads. The
 * base dialog's initDialogViews and initDialogListeners overrides wire DailyRewardClickListener to
 * the two buttons and DailyRewardObserver to the view model's claim-result and reward LiveData.
 * The view model is resolved lazily through Koin, is restored from the fragment arguments in
 * onViewCreated, and dismissal is reported to analytics.
 */
package app.dailyreward;

import org.koin.core.qualifier.Qualifier;
import kotlin.LazyKt;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelStoreOwner;

import app.base.BaseBottomSheetDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.view.PrimaryActionButton;
import com.velvalin.freemoney.pro.view.PrimaryCard;

import databinding.FragmentDailyRewardCongratsBinding;

import di.KoinResolver;

import events.AnalyticsHolder;
import events.DailyRewardEvents;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import events.EventLogger;

import ui.dailyrewards.viewmodel.DailyRewardsViewModel;

public final class DailyRewardCongratsFragment extends BaseBottomSheetDialog {
    /**
     * Set only in onCreateView. Each method that reads it before then throws
     * UninitializedPropertyAccessException rather than a NullPointerException.
     */
    public FragmentDailyRewardCongratsBinding binding;
    /**
     * Created on the first getViewModel call and cached after that. SYNCHRONIZED makes concurrent
     * first calls resolve the view model only once.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new RewardViewModelProvider(this, null, null));
    /**
     * Read from AnalyticsHolder when the fragment is constructed, so a later reassignment of that
     * holder field does not reach this fragment.
     */
    public final EventLogger analytics;

    /**
     * Supplier for viewModelLazy. The qualifier and parameters are accepted but not stored, so
     * owner is the only argument the lookup uses.
     */
    public static final class RewardViewModelProvider extends Lambda implements Function0 {
        public final ViewModelStoreOwner owner;

        @Override // kotlin.jvm.functions.Function0
        public Object invoke() {
            // Asks KoinResolver for a DailyRewardsViewModel tied to owner. The surrounding Lazy
            // makes this run at most once per fragment.
            return KoinResolver.getViewModel(owner, null, Reflection.getOrCreateKotlinClass(DailyRewardsViewModel.class), null);
        }

        public RewardViewModelProvider(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.owner = owner;
        }
    }

    public DailyRewardCongratsFragment() {
        this.analytics = AnalyticsHolder.eventLogger;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with no parent and without attaching. The root is cast to PrimaryCard below, so
        // the layout's root element must be that type.
        View root = getLayoutInflater().inflate(R.layout.fragment_daily_reward_congrats, null, false);
        // id tracks the view currently being looked up, so a failed lookup names that exact view
        // in the exception below. For example, if desc is missing, id is R.id.desc when the chain
        // falls through.
        int id = R.id.btn_claim_reward;
        PrimaryActionButton claimButton = (PrimaryActionButton) ViewBindings.findChildViewById(root, R.id.btn_claim_reward);
        if (claimButton != null) {
            id = R.id.btn_close;
            AppCompatImageButton closeButton = (AppCompatImageButton) ViewBindings.findChildViewById(root, R.id.btn_close);
            if (closeButton != null) {
                id = R.id.desc;
                AppCompatTextView desc = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.desc);
                if (desc != null) {
                    id = R.id.lottie_coin;
                    LottieAnimationView lottieCoin = (LottieAnimationView) ViewBindings.findChildViewById(root, R.id.lottie_coin);
                    if (lottieCoin != null) {
                        id = R.id.lottie_reward;
                        LottieAnimationView lottieReward = (LottieAnimationView) ViewBindings.findChildViewById(root, R.id.lottie_reward);
                        if (lottieReward != null) {
                            id = R.id.sub_title;
                            AppCompatTextView subTitle = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.sub_title);
                            if (subTitle != null) {
                                id = R.id.title;
                                AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.title);
                                if (title != null) {
                                    id = R.id.tv_balance_in_velvalin_value;
                                    AppCompatTextView balanceValue = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_balance_in_velvalin_value);
                                    if (balanceValue != null) {
                                        // Reached only when all eight child views were found.
                                        this.binding = new FragmentDailyRewardCongratsBinding((PrimaryCard) root, claimButton, closeButton, desc, lottieCoin, lottieReward, subTitle, title, balanceValue);
                                        PrimaryCard primaryCard = (PrimaryCard) root;
                                        Intrinsics.checkNotNullExpressionValue(primaryCard, "binding.root");
                                        return primaryCard;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentDailyRewardCongratsBinding binding = this.binding;
        if (binding != null) {
            // Stops the reward animation so it does not keep running while the dialog is paused.
            binding.lottieReward.cancelAnimation();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        DailyRewardsViewModel viewModel = getViewModel();
        Bundle bundle = getArguments();
        // Passes the fragment arguments, possibly null, to the view model so it can rebuild its
        // state. What the bundle must hold is decided by restoreFromBundle.
        viewModel.restoreFromBundle(bundle);
    }

    @Override
    public void initDialogViews() {
        FragmentDailyRewardCongratsBinding binding = this.binding;
        if (binding != null) {
            // Kind 0 makes the claim button start a claim and kind 1 makes the close button
            // dismiss; see DailyRewardClickListener.
            binding.btnClaimReward.setOnClickListener(new DailyRewardClickListener(this, 0));
            binding.btnClose.setOnClickListener(new DailyRewardClickListener(this, 1));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void initDialogListeners() {
        DailyRewardsViewModel viewModel = getViewModel();
        // Both observers are bound to the view lifecycle, so they stop receiving updates when the
        // view is destroyed even if the fragment lives on. Kind 0 handles the claim result and
        // kind 1 the reward status.
        viewModel.claimResultLiveData.observe(getViewLifecycleOwner(), new DailyRewardObserver(this, 0));
        viewModel.rewardLiveData.observe(getViewLifecycleOwner(), new DailyRewardObserver(this, 1));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // Runs on every dismissal, from the close button or any other path, after the base class
        // has handled it.
        this.analytics.log(DailyRewardEvents.DIALOG_DISMISSED);
    }

    public final DailyRewardsViewModel getViewModel() {
        return (DailyRewardsViewModel) this.viewModelLazy.getValue();
    }
}
