/*
 * Supplies a new LanguageSelectionViewModel to a Koin scope on each call; the scope and parameters
 * are only null-checked. The shared INSTANCE holds no state, and invoke forwards to create.
 */
package di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import language.LanguageSelectionViewModel;

public final class LanguageSelectionViewModelDefinition extends Lambda implements Function2 {
    public static final LanguageSelectionViewModelDefinition INSTANCE = new LanguageSelectionViewModelDefinition();

    public LanguageSelectionViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        return create(receiver, parameters);
    }

    public final Object create(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) parameters;
        // A null receiver passes the cast above and is stopped here, with a NullPointerException
        // naming "$this$viewModel".
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The view model holds only the sheet variant and takes nothing from scope.
        return new LanguageSelectionViewModel();
    }
}
