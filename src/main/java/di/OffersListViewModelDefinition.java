package di;

import offers.viewmodel.OffersListViewModel;
import app.network.continuations.OffersServiceHolder;

/**
 * Holds no state; each call builds a new OffersListViewModel.
 */
public final class OffersListViewModelDefinition extends le.j_2 implements ke.p_2 {
    public static final OffersListViewModelDefinition INSTANCE = new OffersListViewModelDefinition();

    public OffersListViewModelDefinition() {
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
        return new OffersListViewModel((OffersServiceHolder) scope.a(le.p_2.a(OffersServiceHolder.class), null, null));
    }
}
