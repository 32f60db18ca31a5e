/*
 * invoke hands Koin's Scope and ParametersHolder to create. create casts and null-checks them,
 * looks up NewsApi in that scope, and passes it with Dispatchers.IO to a new NewsServiceHolder. A
 * NewsApi definition must be resolvable from the same scope, or the lookup fails before the holder
 * is built.
 */
package di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.Dispatchers;

import app.api.NewsApi;
import app.network.continuations.NewsServiceHolder;

/**
 * Holds no state, so the shared INSTANCE serves every call; each call to create builds a new
 * NewsServiceHolder.
 */
public final class NewsServiceHolderDefinition extends Lambda implements Function2 {
    public static final NewsServiceHolderDefinition INSTANCE = new NewsServiceHolderDefinition();

    public NewsServiceHolderDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        return create(receiver, parameters);
    }

    public final Object create(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) parameters;
        // Dispatchers.getIO() is how Java reads Kotlin's Dispatchers.IO, the shared pool meant for
        // blocking I/O work.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // NewsApi is looked up by class; the cast throws if the lookup yields another type.
        return new NewsServiceHolder((NewsApi) scope.get(Reflection.getOrCreateKotlinClass(NewsApi.class), null, null), Dispatchers.getIO());
    }
}
