/*
 * Builds a SpinWheelServiceHolder from a SpinWheelApi resolved in the calling Koin scope plus the
 * IO dispatcher. That holder is the type RouletteViewModelDefinition requests. The shared INSTANCE
 * holds no state, and invoke forwards to create.
 */
package di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.Dispatchers;

import app.api.SpinWheelApi;
import app.network.continuations.SpinWheelServiceHolder;

public final class SpinWheelRepositoryDefinition extends Lambda implements Function2 {
    public static final SpinWheelRepositoryDefinition INSTANCE = new SpinWheelRepositoryDefinition();

    public SpinWheelRepositoryDefinition() {
        // Arity 2 matches Function2: one scope receiver and one parameter holder.
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        return create(receiver, parameters);
    }

    public final Object create(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) parameters;
        // A null receiver passes the cast and fails here, with a NullPointerException naming
        // "$this$single"; the parameters are never read beyond this check.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The SpinWheelApi comes from scope by class, and the second argument is the static
        // Dispatchers.IO as read at this call.
        return new SpinWheelServiceHolder((SpinWheelApi) scope.get(Reflection.getOrCreateKotlinClass(SpinWheelApi.class), null, null), Dispatchers.getIO());
    }
}
