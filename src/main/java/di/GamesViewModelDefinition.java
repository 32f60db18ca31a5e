/*
 * Creates a GamesViewModel around a GamesRepository resolved from the calling Koin scope; invoke
 * forwards to create on a stateless shared INSTANCE.
 */
package di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;

import games.GamesViewModel;
import repository.GamesRepository;

public final class GamesViewModelDefinition extends Lambda implements Function2 {
    public static final GamesViewModelDefinition INSTANCE = new GamesViewModelDefinition();

    public GamesViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        return create(receiver, parameters);
    }

    public final Object create(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) parameters;
        // A null receiver passes the cast unchanged and is rejected here, with a
        // NullPointerException naming "$this$viewModel".
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The repository is found by class with no qualifier or parameters, and a fresh view model
        // wraps it on every call.
        return new GamesViewModel((GamesRepository) scope.get(Reflection.getOrCreateKotlinClass(GamesRepository.class), null, null));
    }
}
