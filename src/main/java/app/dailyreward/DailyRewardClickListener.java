/*
 * Click handler for the congratulations dialog's two buttons. The claim path only launches a
 * coroutine on the fragment's DailyRewardsViewModel. The claim's results reach the UI through that
 * view model's LiveData and DailyRewardObserver, not through this listener.
 */
package app.dailyreward;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import ui.dailyrewards.viewmodel.ClaimDailyRewardContinuation;
import ui.dailyrewards.viewmodel.DailyRewardsViewModel;

/**
 * kind 0 starts the reward claim. Any other value dismisses the fragment.
 */
public final class DailyRewardClickListener implements View.OnClickListener {
    /**
     * Fixed at construction: the fragment passes 0 for the claim button and 1 for the close
     * button.
     */
    public final int kind;
    public final DailyRewardCongratsFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (kind) {
                case 0: {DailyRewardCongratsFragment fragment = this.fragment;
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                        DailyRewardsViewModel viewModel = fragment.getViewModel();
                            Objects.requireNonNull(viewModel);
                            // starts the claim request in the view model's scope
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClaimDailyRewardContinuation(viewModel, null));
                            return;
                }
                // Reached for kind 1, the close button. Dismissing the dialog also runs the
                // fragment's onDismiss, which logs the dismiss event.
                default: {DialogFragment fragment = this.fragment;
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                        fragment.dismiss();
                        return;
                }
        }
    }

    public DailyRewardClickListener(DailyRewardCongratsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }
}
