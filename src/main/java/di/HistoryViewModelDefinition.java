/*
 * Creates a HistoryViewModel around a WalletServiceHolder, the type that
 * WalletRepositoryDefinition builds, resolved from the calling Koin scope. Invoke forwards to
 * create on a stateless shared INSTANCE.
 */
package di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;

import app.network.continuations.WalletServiceHolder;
import wallet.HistoryViewModel;

public final class HistoryViewModelDefinition extends Lambda implements Function2 {
    public static final HistoryViewModelDefinition INSTANCE = new HistoryViewModelDefinition();

    public HistoryViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        return create(receiver, parameters);
    }

    public final Object create(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) parameters;
        // Casting null never throws, so a null receiver fails here, with a NullPointerException
        // naming "$this$viewModel".
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The lookup passes a null qualifier and null parameters, so it matches on class alone;
        // every call yields a new view model.
        return new HistoryViewModel((WalletServiceHolder) scope.get(Reflection.getOrCreateKotlinClass(WalletServiceHolder.class), null, null));
    }
}
