/*
 * Creates a HomeViewModel from two holders resolved out of the calling Koin scope: the offers
 * holder and the banner holder. Invoke forwards to create on a stateless shared INSTANCE.
 */
package di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;

import home.HomeViewModel;
import app.network.continuations.BannerServiceHolder;
import app.network.continuations.OffersServiceHolder;

public final class HomeViewModelDefinition extends Lambda implements Function2 {
    public static final HomeViewModelDefinition INSTANCE = new HomeViewModelDefinition();

    public HomeViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        return create(receiver, parameters);
    }

    public final Object create(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) parameters;
        // A null receiver slips through the cast and fails here, with a NullPointerException
        // naming "$this$viewModel".
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Java evaluates arguments left to right, so the OffersServiceHolder is resolved before
        // the BannerServiceHolder. Both lookups go by class with a null qualifier, and the
        // constructor receives them in that order.
        return new HomeViewModel((OffersServiceHolder) scope.get(Reflection.getOrCreateKotlinClass(OffersServiceHolder.class), null, null),
                (BannerServiceHolder) scope.get(Reflection.getOrCreateKotlinClass(BannerServiceHolder.class), null, null));
    }
}
