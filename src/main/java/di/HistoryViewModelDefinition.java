package di;

import repository.WalletRepository;
import wallet.HistoryViewModel;

/**
 * Holds no state; each call builds a new HistoryViewModel.
 */
public final class HistoryViewModelDefinition extends le.j_2 implements ke.p_2 {
    public static final HistoryViewModelDefinition INSTANCE = new HistoryViewModelDefinition();

    public HistoryViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object i(Object receiver, Object parameters) {
        ig.a_2 scope = (ig.a_2) receiver;
        fg.a_2 it = (fg.a_2) parameters;
        c7.e_2.n(scope, "$this$viewModel");
        c7.e_2.n(it, "it");
        // The WalletRepository is looked up by class; the cast throws if the lookup yields another
        // type.
        return new HistoryViewModel((WalletRepository) scope.a(le.p_2.a(WalletRepository.class), null, null));
    }
}
