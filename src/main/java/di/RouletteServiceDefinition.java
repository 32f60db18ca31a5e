/*
 * Hands a Koin scope the roulette service kept in ApiServices, through a stateless function whose
 * invoke forwards to create.
 */
package di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.network.ApiServices;

public final class RouletteServiceDefinition extends Lambda implements Function2 {
    public static final RouletteServiceDefinition INSTANCE = new RouletteServiceDefinition();

    public RouletteServiceDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        return create(receiver, parameters);
    }

    public final Object create(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) parameters;
        // A null receiver is not caught by the cast, so this check throws, naming "$this$single".
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Scope and parameters do not affect the result, which is the field's value at call time.
        return ApiServices.rouletteService;
    }
}
