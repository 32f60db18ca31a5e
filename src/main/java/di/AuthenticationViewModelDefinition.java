/*
 * Koin's definition function for AuthenticationViewModel. invoke receives the resolving Scope and
 * the ParametersHolder and forwards both to create. create casts them, fails through Intrinsics
 * when either is null, then asks scope for an AuthenticationServiceHolder by its Kotlin class and
 * passes it to the new view model.
 */
package di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;

import authentication.viewmodel.AuthenticationViewModel;
import app.network.continuations.AuthenticationServiceHolder;

/**
 * Holds no state; each call to create builds a new AuthenticationViewModel around the
 * AuthenticationServiceHolder from scope.
 */
public final class AuthenticationViewModelDefinition extends Lambda implements Function2 {
    public static final AuthenticationViewModelDefinition INSTANCE = new AuthenticationViewModelDefinition();

    public AuthenticationViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        return create(receiver, parameters);
    }

    public final Object create(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) parameters;
        // The checks run before the lookup, so a null scope fails with a message naming
        // $this$viewModel rather than inside scope.get. The two nulls later passed to scope.get
        // mean no qualifier and no parameters.
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // A lookup that returns something other than an AuthenticationServiceHolder fails at this cast.
        return new AuthenticationViewModel((AuthenticationServiceHolder) scope.get(Reflection.getOrCreateKotlinClass(AuthenticationServiceHolder.class), null, null));
    }
}
