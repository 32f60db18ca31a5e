package di;

import local.LocalViewModel;
import repository.LocalRepository;

/**
 * Holds no state; each call to i builds a new LocalViewModel around the LocalRepository from
 * scope.
 */
public final class LocalViewModelDefinition extends le.j_2 implements ke.p_2 {
    public static final LocalViewModelDefinition INSTANCE = new LocalViewModelDefinition();

    public LocalViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object i(Object receiver, Object parameters) {
        ig.a_2 scope = (ig.a_2) receiver;
        fg.a_2 it = (fg.a_2) parameters;
        c7.e_2.n(scope, "$this$viewModel");
        c7.e_2.n(it, "it");
        // A lookup that returns something other than a LocalRepository fails at this cast.
        return new LocalViewModel((LocalRepository) scope.a(le.p_2.a(LocalRepository.class), null, null));
    }
}
