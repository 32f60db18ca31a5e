package di;

import repository.UserStatsRepository;
import app.whatsnew.RewardTimer;

/**
 * Holds no state; each call builds a new RewardTimer.
 */
public final class RewardTimerDefinition extends le.j_2 implements ke.p_2 {
    public static final RewardTimerDefinition INSTANCE = new RewardTimerDefinition();

    public RewardTimerDefinition() {
        super(2);
    }

    @Override
    public final Object i(Object receiver, Object parameters) {
        ig.a_2 scope = (ig.a_2) receiver;
        fg.a_2 it = (fg.a_2) parameters;
        c7.e_2.n(scope, "$this$viewModel");
        c7.e_2.n(it, "it");
        // The UserStatsRepository is looked up by class; a lookup that yields another type fails
        // at this cast.
        return new RewardTimer((UserStatsRepository) scope.a(le.p_2.a(UserStatsRepository.class), null, null));
    }
}
