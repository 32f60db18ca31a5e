/*
 * Builds an OffersServiceHolder from an OfferApi resolved in the calling Koin scope plus the IO
 * dispatcher. The holder is the type requested by the daily-tasks, home, offer-details and
 * offers-list view model definitions. Invoke forwards to create on a stateless shared INSTANCE.
 */
package di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.Dispatchers;

import app.api.OfferApi;
import app.network.continuations.OffersServiceHolder;

public final class OffersServiceHolderDefinition extends Lambda implements Function2 {
    public static final OffersServiceHolderDefinition INSTANCE = new OffersServiceHolderDefinition();

    public OffersServiceHolderDefinition() {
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
        // "$this$single"; the parameters are never read after this check.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The OfferApi is looked up by class, and Dispatchers.IO is read at each call as the second
        // argument.
        return new OffersServiceHolder((OfferApi) scope.get(Reflection.getOrCreateKotlinClass(OfferApi.class), null, null), Dispatchers.getIO());
    }
}
