package di;

import games.GamesViewModel;
import repository.GamesRepository;

/**
 * Holds no state; each call builds a new GamesViewModel.
 */
public final class GamesViewModelDefinition extends le.j_2 implements ke.p_2 {
    public static final GamesViewModelDefinition INSTANCE = new GamesViewModelDefinition();

    public GamesViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object i(Object receiver, Object parameters) {
        ig.a_2 scope = (ig.a_2) receiver;
        fg.a_2 it = (fg.a_2) parameters;
        c7.e_2.n(scope, "$this$viewModel");
        c7.e_2.n(it, "it");
        // The GamesRepository is looked up by class; the cast throws if the lookup yields another
        // type.
        return new GamesViewModel((GamesRepository) scope.a(le.p_2.a(GamesRepository.class), null, null));
    }
}
