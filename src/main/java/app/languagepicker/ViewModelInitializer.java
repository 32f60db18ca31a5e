/*
 * Resolves a LanguageSelectionViewModel through Koin on demand, using the held owner's
 * ViewModelStore, empty creation extras, no qualifier or parameters, and the global Koin root
 * scope.
 */
package app.languagepicker;

import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;

import language.LanguageSelectionViewModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.viewmodel.CreationExtras;

import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.context.GlobalContext;

public final class ViewModelInitializer extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public ViewModelInitializer(ViewModelStoreOwner owner, Qualifier qualifier, Function0 function0) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // GlobalContext.get() requires Koin to be started before the first invoke.
        return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(LanguageSelectionViewModel.class), this.owner.getViewModelStore(), null,
                CreationExtras.Empty.INSTANCE, (Qualifier) null, GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), (Function0) null);
    }
}
