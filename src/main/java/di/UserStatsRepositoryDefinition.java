package di;

import app.api.UserStatsApi;
import repository.UserStatsRepository;

/**
 * Holds no state; each call builds a new UserStatsRepository.
 */
public final class UserStatsRepositoryDefinition extends le.j_2 implements ke.p_2 {
    public static final UserStatsRepositoryDefinition INSTANCE = new UserStatsRepositoryDefinition();

    public UserStatsRepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object i(Object receiver, Object parameters) {
        ig.a_2 scope = (ig.a_2) receiver;
        fg.a_2 it = (fg.a_2) parameters;
        c7.e_2.n(scope, "$this$single");
        c7.e_2.n(it, "it");
        // The UserStatsApi comes from scope by class, and ue.f0_2.b is read at each call as the
        // second argument.
        return new UserStatsRepository((UserStatsApi) scope.a(le.p_2.a(UserStatsApi.class), null, null), ue.f0_2.b);
    }
}
