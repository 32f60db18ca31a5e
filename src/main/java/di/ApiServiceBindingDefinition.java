package di;

import app.api.NewsApi;
import app.network.continuations.ApiServiceBinding;

/**
 * Holds no state, so the shared INSTANCE serves every call; each call to i builds a new
 * ApiServiceBinding.
 */
public final class ApiServiceBindingDefinition extends le.j_2 implements ke.p_2 {
    public static final ApiServiceBindingDefinition INSTANCE = new ApiServiceBindingDefinition();

    public ApiServiceBindingDefinition() {
        super(2);
    }

    @Override
    public final Object i(Object receiver, Object parameters) {
        ig.a_2 scope = (ig.a_2) receiver;
        fg.a_2 it = (fg.a_2) parameters;
        c7.e_2.n(scope, "$this$single");
        c7.e_2.n(it, "it");
        // NewsApi is looked up by class; the cast throws if the lookup yields another type.
        return new ApiServiceBinding((NewsApi) scope.a(le.p_2.a(NewsApi.class), null, null), ue.f0_2.b);
    }
}
