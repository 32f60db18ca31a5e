package di;

import app.api.WalletApi;
import repository.WalletRepository;

/**
 * Holds no state; each call builds a new WalletRepository.
 */
public final class WalletRepositoryDefinition extends le.j_2 implements ke.p_2 {
    public static final WalletRepositoryDefinition INSTANCE = new WalletRepositoryDefinition();

    public WalletRepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object i(Object receiver, Object parameters) {
        ig.a_2 scope = (ig.a_2) receiver;
        fg.a_2 it = (fg.a_2) parameters;
        c7.e_2.n(scope, "$this$single");
        c7.e_2.n(it, "it");
        // The WalletApi comes from scope by class, and ue.f0_2.b is read at each call as the
        // second argument.
        return new WalletRepository((WalletApi) scope.a(le.p_2.a(WalletApi.class), null, null), ue.f0_2.b);
    }
}
