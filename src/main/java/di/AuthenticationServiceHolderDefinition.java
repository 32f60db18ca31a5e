package di;

import app.api.AuthApi;
import app.network.continuations.AuthenticationServiceHolder;

/**
 * Holds no state; each call builds a new AuthenticationServiceHolder.
 */
public final class AuthenticationServiceHolderDefinition extends le.j_2 implements ke.p_2 {
    public static final AuthenticationServiceHolderDefinition INSTANCE = new AuthenticationServiceHolderDefinition();

    public AuthenticationServiceHolderDefinition() {
        super(2);
    }

    @Override
    public final Object i(Object receiver, Object parameters) {
        // The receiver must be an ig.a_2 and the parameters an fg.a_2, or the casts throw.
        ig.a_2 scope = (ig.a_2) receiver;
        fg.a_2 it = (fg.a_2) parameters;
        c7.e_2.n(scope, "$this$single");
        c7.e_2.n(it, "it");
        // The AuthApi comes from scope by class; ue.f0_2.b is read at each call.
        return new AuthenticationServiceHolder((AuthApi) scope.a(le.p_2.a(AuthApi.class), null, null), ue.f0_2.b);
    }
}
