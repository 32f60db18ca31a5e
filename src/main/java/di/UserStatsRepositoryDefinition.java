/*
 * Builds a UserStatsServiceHolder from a UserStatsApi resolved in the calling Koin scope plus the
 * IO dispatcher. That holder is the type ProfileStatsViewModelDefinition requests. The shared
 * INSTANCE keeps no state, and invoke forwards to create.
 */
package di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.Dispatchers;

import app.api.UserStatsApi;
import app.network.continuations.UserStatsServiceHolder;

public final class UserStatsRepositoryDefinition extends Lambda implements Function2 {
    public static final UserStatsRepositoryDefinition INSTANCE = new UserStatsRepositoryDefinition();

    public UserStatsRepositoryDefinition() {
        // Arity 2 matches Function2: one receiver and one parameter holder per call.
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        return create(receiver, parameters);
    }

    public final Object create(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) parameters;
        // A null receiver gets past the cast and fails here, with a NullPointerException naming
        // "$this$single"; the parameters are checked but never read afterwards.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The UserStatsApi comes from scope by class, and Dispatchers.IO is read at each call as the
        // second argument.
        return new UserStatsServiceHolder((UserStatsApi) scope.get(Reflection.getOrCreateKotlinClass(UserStatsApi.class), null, null), Dispatchers.getIO());
    }
}
