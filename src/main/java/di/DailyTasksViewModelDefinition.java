package di;

import app.dailytask.viewmodel.DailyTasksViewModel;
import app.network.continuations.OffersServiceHolder;

/**
 * Holds no state; each call builds a new DailyTasksViewModel.
 */
public final class DailyTasksViewModelDefinition extends le.j_2 implements ke.p_2 {
    public static final DailyTasksViewModelDefinition INSTANCE = new DailyTasksViewModelDefinition();

    public DailyTasksViewModelDefinition() {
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
        // The OffersServiceHolder comes from scope by class.
        return new DailyTasksViewModel((OffersServiceHolder) scope.a(le.p_2.a(OffersServiceHolder.class), null, null));
    }
}
