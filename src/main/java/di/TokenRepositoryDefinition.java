/*
 * Koin definition for a single, as the receiver check's name shows, that builds a TokenRepository.
 * invoke forwards both arguments to create. create casts them to Scope and ParametersHolder,
 * throws if either is null, and asks the scope for TokenRefreshApi by its Kotlin class with no
 * qualifier and no parameters.
 */
package di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import app.api.TokenRefreshApi;

import app.network.continuations.TokenRepository;

/**
 * Holds no state, so INSTANCE can be shared.
 */
public final class TokenRepositoryDefinition extends Lambda implements Function2 {
    public static final TokenRepositoryDefinition INSTANCE = new TokenRepositoryDefinition();

    public TokenRepositoryDefinition() {
        // The arity is 2, matching Function2's two arguments: the scope receiver and the
        // parameters holder.
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        return create(receiver, parameters);
    }

    public final Object create(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Every call returns a new TokenRepository around the TokenRefreshApi from scope.
        return new TokenRepository((TokenRefreshApi) scope.get(Reflection.getOrCreateKotlinClass(TokenRefreshApi.class), null, null));
    }
}
