package di;

import app.api.SpinWheelApi;
import repository.SpinWheelRepository;

/**
 * Holds no state; each call builds a new SpinWheelRepository.
 */
public final class SpinWheelRepositoryDefinition extends le.j_2 implements ke.p_2 {
    public static final SpinWheelRepositoryDefinition INSTANCE = new SpinWheelRepositoryDefinition();

    public SpinWheelRepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object i(Object receiver, Object parameters) {
        ig.a_2 scope = (ig.a_2) receiver;
        fg.a_2 it = (fg.a_2) parameters;
        c7.e_2.n(scope, "$this$single");
        c7.e_2.n(it, "it");
        // The SpinWheelApi comes from scope by class, and the second argument is the static
        // ue.f0_2.b as read at this call.
        return new SpinWheelRepository((SpinWheelApi) scope.a(le.p_2.a(SpinWheelApi.class), null, null), ue.f0_2.b);
    }
}
