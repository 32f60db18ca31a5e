package di;

import app.api.ProfileUpdateApi;
import repository.ProfileUpdateRepository;

/**
 * Holds no state; each call builds a new ProfileUpdateRepository.
 */
public final class ProfileUpdateRepositoryDefinition extends le.j_2 implements ke.p_2 {
    public static final ProfileUpdateRepositoryDefinition INSTANCE = new ProfileUpdateRepositoryDefinition();

    public ProfileUpdateRepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object i(Object receiver, Object parameters) {
        ig.a_2 scope = (ig.a_2) receiver;
        fg.a_2 it = (fg.a_2) parameters;
        c7.e_2.n(scope, "$this$single");
        c7.e_2.n(it, "it");
        // The ProfileUpdateApi is looked up by class; the cast throws on another type, and
        // ue.f0_2.b is read at each call.
        return new ProfileUpdateRepository((ProfileUpdateApi) scope.a(le.p_2.a(ProfileUpdateApi.class), null, null), ue.f0_2.b);
    }
}
