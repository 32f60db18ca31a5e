package di;

import profile.ProfileStatsViewModel;
import repository.UserStatsRepository;

/**
 * Holds no state; each call builds a new ProfileStatsViewModel.
 */
public final class ProfileStatsViewModelDefinition extends le.j_2 implements ke.p_2 {
    public static final ProfileStatsViewModelDefinition INSTANCE = new ProfileStatsViewModelDefinition();

    public ProfileStatsViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object i(Object receiver, Object parameters) {
        ig.a_2 scope = (ig.a_2) receiver;
        fg.a_2 it = (fg.a_2) parameters;
        c7.e_2.n(scope, "$this$viewModel");
        c7.e_2.n(it, "it");
        // The UserStatsRepository is looked up by class; the cast throws if the lookup yields
        // another type.
        return new ProfileStatsViewModel((UserStatsRepository) scope.a(le.p_2.a(UserStatsRepository.class), null, null));
    }
}
