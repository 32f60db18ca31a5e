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
 * kind 0 starts the reward claim. Any other value calls j0 on the fragment.
 */
public final class DailyRewardClickListener implements View.OnClickListener {
    public final int kind;
    public final DailyRewardCongratsFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (kind) {
                case 0: {DailyRewardCongratsFragment this$0 = fragment;
                        Intrinsics.checkNotNullParameter(this$0, "this$0");
                        DailyRewardsViewModel viewModel = this$0.getViewModel();
                            // Throws if the fragment has no view model.
                            Objects.requireNonNull(viewModel);
                            // starts the claim request in the view model's scope
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClaimDailyRewardContinuation(viewModel, null));
                            return;
                }
                default: {DialogFragment bottomSheetDialogFragment = fragment;
                        Intrinsics.checkNotNullParameter(bottomSheetDialogFragment, "this$0");
                        bottomSheetDialogFragment.dismiss();
                        return;
                }
        }
    }

    public DailyRewardClickListener(DailyRewardCongratsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }
}
