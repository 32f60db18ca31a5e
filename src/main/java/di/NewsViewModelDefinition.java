/*
 * Creates a NewsViewModel around a NewsServiceHolder resolved from the calling Koin scope. The
 * shared INSTANCE keeps no state, and invoke forwards to create.
 */
package di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;

import news2.NewsViewModel;
import app.network.continuations.NewsServiceHolder;

public final class NewsViewModelDefinition extends Lambda implements Function2 {
    public static final NewsViewModelDefinition INSTANCE = new NewsViewModelDefinition();

    /**
     * Arity 2 matches the Function2 shape: one scope receiver and one parameter holder per call.
     */
    public NewsViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        return create(receiver, parameters);
    }

    public final Object create(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) parameters;
        // Casting null never throws, so a null receiver is first caught here, with a
        // NullPointerException naming "$this$viewModel".
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        // The parameters are checked but never read afterwards; each call builds a new view model.
        Intrinsics.checkNotNullParameter(it, "it");
        // The NewsServiceHolder is looked up by class; the cast throws if the lookup yields
        // another type.
        return new NewsViewModel((NewsServiceHolder) scope.get(Reflection.getOrCreateKotlinClass(NewsServiceHolder.class), null, null));
    }
}
