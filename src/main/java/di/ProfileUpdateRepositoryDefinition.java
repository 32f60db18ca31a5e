/*
 * Builds a ProfileUpdateServiceHolder from a ProfileUpdateApi found in the calling Koin scope,
 * together with the IO dispatcher. That holder is the type ProfileViewModelDefinition requests.
 * The shared INSTANCE keeps no state, and invoke forwards to create.
 */
package di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.Dispatchers;

import app.api.ProfileUpdateApi;
import app.network.continuations.ProfileUpdateServiceHolder;

public final class ProfileUpdateRepositoryDefinition extends Lambda implements Function2 {
    public static final ProfileUpdateRepositoryDefinition INSTANCE = new ProfileUpdateRepositoryDefinition();

    public ProfileUpdateRepositoryDefinition() {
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
        // A null receiver slips past the cast and fails here, with a NullPointerException naming
        // "$this$single"; the parameters are checked but never read afterwards.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The ProfileUpdateApi is looked up by class; the cast throws on another type, and
        // Dispatchers.IO is read at each call.
        return new ProfileUpdateServiceHolder((ProfileUpdateApi) scope.get(Reflection.getOrCreateKotlinClass(ProfileUpdateApi.class), null, null), Dispatchers.getIO());
    }
}
