/*
 * Koin viewModel definition that builds a UserCardViewModel around a UserStatsServiceHolder. The
 * scope resolves that holder by its Kotlin class, with no qualifier and no parameters. invoke
 * forwards to create, which casts the receiver to Scope and the second argument to
 * ParametersHolder. An argument of the wrong type fails with ClassCastException, and a null one
 * fails the null-parameter check.
 */
package di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;

import app.network.continuations.UserStatsServiceHolder;
import app.whatsnew.UserCardViewModel;

/**
 * Holds no state; each call builds a new UserCardViewModel.
 */
public final class UserCardViewModelDefinition extends Lambda implements Function2 {
    public static final UserCardViewModelDefinition INSTANCE = new UserCardViewModelDefinition();

    public UserCardViewModelDefinition() {
        // The arity is 2, matching Function2.
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        return create(receiver, parameters);
    }

    public final Object create(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The UserStatsRepository is looked up by class; a lookup that yields another type fails
        // at this cast.
        return new UserCardViewModel((UserStatsServiceHolder) scope.get(Reflection.getOrCreateKotlinClass(UserStatsServiceHolder.class), null, null));
    }
}
