/*
 * Creates a ReferralViewModel around a ReferralServiceHolder resolved from the calling Koin scope
 * by type. The shared INSTANCE keeps no state, and invoke forwards to create.
 */
package di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;

import app.referral.ReferralViewModel;
import app.network.continuations.ReferralServiceHolder;

public final class ReferralViewModelDefinition extends Lambda implements Function2 {
    public static final ReferralViewModelDefinition INSTANCE = new ReferralViewModelDefinition();

    public ReferralViewModelDefinition() {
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
        // "$this$viewModel".
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The holder is matched on class only, since qualifier and parameters are null, and a new
        // view model is built on every call.
        return new ReferralViewModel((ReferralServiceHolder) scope.get(Reflection.getOrCreateKotlinClass(ReferralServiceHolder.class), null, null));
    }
}
