/*
 * A Koin definition function. Koin calls invoke with the resolving Scope and the ParametersHolder
 * and gets back the object to provide. invoke forwards both to create, which casts them, rejects
 * nulls through Intrinsics and builds the AppUsageViewModel.
 */
package di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import appusage.AppUsageViewModel;

/**
 * Holds no state, so INSTANCE can be shared freely.
 */
public final class AppUsageViewModelDefinition extends Lambda implements Function2 {
    public static final AppUsageViewModelDefinition INSTANCE = new AppUsageViewModelDefinition();

    public AppUsageViewModelDefinition() {
        // super(2) declares the lambda's arity, which matches the two arguments of Function2.
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        return create(receiver, parameters);
    }

    public final Object create(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Neither scope nor it is used after the checks; every call returns a new AppUsageViewModel.
        return new AppUsageViewModel();
    }
}
