package di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.Dispatchers;

import app.api.AuthApi;
import app.network.continuations.AuthenticationServiceHolder;

/**
 * Holds no state; each call builds a new AuthenticationServiceHolder.
 */
public final class AuthenticationServiceHolderDefinition extends Lambda implements Function2 {
    public static final AuthenticationServiceHolderDefinition INSTANCE = new AuthenticationServiceHolderDefinition();

    public AuthenticationServiceHolderDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        return create(receiver, parameters);
    }

    public final Object create(Object receiver, Object parameters) {
        // The receiver must be a Scope and the parameters a ParametersHolder, or the casts throw.
        Scope scope = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The AuthApi comes from scope by class; Dispatchers.IO is read at each call.
        return new AuthenticationServiceHolder((AuthApi) scope.get(Reflection.getOrCreateKotlinClass(AuthApi.class), null, null), Dispatchers.getIO());
    }
}
