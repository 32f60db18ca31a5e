/*
 * Creates a DailyRewardsViewModel for a Koin scope, taking its DailyRewardServiceHolder from that
 * same scope by type. The shared INSTANCE keeps no state, and invoke forwards to create.
 */
package di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;

import ui.dailyrewards.viewmodel.DailyRewardsViewModel;
import app.network.continuations.DailyRewardServiceHolder;

public final class DailyRewardsViewModelDefinition extends Lambda implements Function2 {
    public static final DailyRewardsViewModelDefinition INSTANCE = new DailyRewardsViewModelDefinition();

    public DailyRewardsViewModelDefinition() {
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
        // Only the label differs from the service definitions: a null receiver, which the cast
        // lets through, fails here with a NullPointerException naming "$this$viewModel".
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Qualifier and parameters are both null, so the holder is chosen by its class alone;
        // every call constructs a new view model around it.
        return new DailyRewardsViewModel((DailyRewardServiceHolder) scope.get(Reflection.getOrCreateKotlinClass(DailyRewardServiceHolder.class), null, null));
    }
}
