/*
 * Creates a RouletteViewModel around a SpinWheelServiceHolder, the type that
 * SpinWheelRepositoryDefinition builds, resolved from the calling Koin scope. Invoke forwards to
 * create on a stateless shared INSTANCE.
 */
package di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;

import app.network.continuations.SpinWheelServiceHolder;
import viewmodel.RouletteViewModel;

public final class RouletteViewModelDefinition extends Lambda implements Function2 {
    public static final RouletteViewModelDefinition INSTANCE = new RouletteViewModelDefinition();

    public RouletteViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        return create(receiver, parameters);
    }

    public final Object create(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) parameters;
        // Casting null never throws, so a null receiver fails here, with a NullPointerException
        // naming "$this$viewModel".
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The lookup goes by class alone, with null qualifier and parameters; each call yields a
        // new view model.
        return new RouletteViewModel((SpinWheelServiceHolder) scope.get(Reflection.getOrCreateKotlinClass(SpinWheelServiceHolder.class), null, null));
    }
}
