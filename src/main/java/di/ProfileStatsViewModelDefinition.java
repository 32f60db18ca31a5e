/*
 * Creates a ProfileStatsViewModel around a UserStatsServiceHolder, the type that
 * UserStatsRepositoryDefinition builds, taken from the calling Koin scope. Invoke forwards to
 * create on a stateless shared INSTANCE.
 */
package di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;

import viewmodels.ProfileStatsViewModel;
import app.network.continuations.UserStatsServiceHolder;

public final class ProfileStatsViewModelDefinition extends Lambda implements Function2 {
    public static final ProfileStatsViewModelDefinition INSTANCE = new ProfileStatsViewModelDefinition();

    public ProfileStatsViewModelDefinition() {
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
        // The holder is matched by class, with null qualifier and parameters, and each call wraps
        // it in a new view model.
        return new ProfileStatsViewModel((UserStatsServiceHolder) scope.get(Reflection.getOrCreateKotlinClass(UserStatsServiceHolder.class), null, null));
    }
}
