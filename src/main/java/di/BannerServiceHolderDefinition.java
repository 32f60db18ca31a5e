/*
 * Builds a BannerServiceHolder by resolving a BannerApi from the calling Koin scope and pairing it
 * with the IO dispatcher. The holder it builds is the type that HomeViewModelDefinition asks its
 * scope for. The shared INSTANCE holds no state, and invoke just forwards to create.
 */
package di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.Dispatchers;

import app.api.BannerApi;
import app.network.continuations.BannerServiceHolder;

public final class BannerServiceHolderDefinition extends Lambda implements Function2 {
    public static final BannerServiceHolderDefinition INSTANCE = new BannerServiceHolderDefinition();

    /**
     * Arity 2 matches Function2: one receiver and one parameter holder per call.
     */
    public BannerServiceHolderDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        return create(receiver, parameters);
    }

    public final Object create(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) parameters;
        // A null receiver slips past the cast and fails only here; the parameters are checked but
        // never read afterwards.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The BannerApi is looked up by class, and Dispatchers.IO is read at each call and passed as
        // the second argument.
        return new BannerServiceHolder((BannerApi) scope.get(Reflection.getOrCreateKotlinClass(BannerApi.class), null, null), Dispatchers.getIO());
    }
}
