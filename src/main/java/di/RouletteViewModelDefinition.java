package di;

import repository.SpinWheelRepository;
import roulette.RouletteViewModel;

/**
 * Holds no state; each call builds a new RouletteViewModel.
 */
public final class RouletteViewModelDefinition extends le.j_2 implements ke.p_2 {
    public static final RouletteViewModelDefinition INSTANCE = new RouletteViewModelDefinition();

    public RouletteViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object i(Object receiver, Object parameters) {
        ig.a_2 scope = (ig.a_2) receiver;
        fg.a_2 it = (fg.a_2) parameters;
        c7.e_2.n(scope, "$this$viewModel");
        c7.e_2.n(it, "it");
        // The SpinWheelRepository comes from scope by class; the cast throws if the lookup yields
        // another type.
        return new RouletteViewModel((SpinWheelRepository) scope.a(le.p_2.a(SpinWheelRepository.class), null, null));
    }
}
