/*
 * Creates an OffersListViewModel around an OffersServiceHolder resolved from the calling Koin
 * scope. That holder type is the one OffersServiceHolderDefinition builds. Invoke forwards to
 * create on a stateless shared INSTANCE.
 */
package di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;

import offers.viewmodel.OffersListViewModel;
import app.network.continuations.OffersServiceHolder;

public final class OffersListViewModelDefinition extends Lambda implements Function2 {
    public static final OffersListViewModelDefinition INSTANCE = new OffersListViewModelDefinition();

    public OffersListViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        return create(receiver, parameters);
    }

    public final Object create(Object receiver, Object parameters) {
        // The receiver must be a Scope and the parameters a ParametersHolder, or these casts throw
        // ClassCastException.
        Scope scope = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) parameters;
        // A null receiver is not stopped by the casts, so this check rejects it, with a
        // NullPointerException naming "$this$viewModel".
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // A null qualifier and null parameters make this a lookup by class only; a fresh view
        // model is built each time.
        return new OffersListViewModel((OffersServiceHolder) scope.get(Reflection.getOrCreateKotlinClass(OffersServiceHolder.class), null, null));
    }
}
