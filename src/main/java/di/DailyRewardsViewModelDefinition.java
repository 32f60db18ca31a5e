package di;

import ui.dailyrewards.viewmodel.DailyRewardsViewModel;
import app.network.continuations.DailyRewardServiceHolder;

/**
 * Holds no state; each call builds a new DailyRewardsViewModel.
 */
public final class DailyRewardsViewModelDefinition extends le.j_2 implements ke.p_2 {
    public static final DailyRewardsViewModelDefinition INSTANCE = new DailyRewardsViewModelDefinition();

    public DailyRewardsViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object i(Object receiver, Object parameters) {
        // The receiver must be an ig.a_2 and the parameters an fg.a_2, or these casts throw
        // ClassCastException.
        ig.a_2 scope = (ig.a_2) receiver;
        fg.a_2 it = (fg.a_2) parameters;
        c7.e_2.n(scope, "$this$viewModel");
        c7.e_2.n(it, "it");
        // The DailyRewardServiceHolder comes from scope by class.
        return new DailyRewardsViewModel((DailyRewardServiceHolder) scope.a(le.p_2.a(DailyRewardServiceHolder.class), null, null));
    }
}
