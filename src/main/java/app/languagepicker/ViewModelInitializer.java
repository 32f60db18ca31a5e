package app.languagepicker;

import androidx.lifecycle.ViewModelStoreOwner;

import qualifier.Qualifier;

import functions.Function0;

import app.viewmodel.LanguageSelectionViewModel;

import jvminternal.Lambda;
import jvminternal.Reflection;

import resolver.ViewModelResolver;

/**
 * Supplies the fragment's lazy view model by resolving LanguageSelectionViewModel from the owner's
 * store.
 */
public final class ViewModelInitializer extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    /**
     * The qualifier and function arguments are ignored, so resolution never uses either.
     */
    public ViewModelInitializer(ViewModelStoreOwner owner, Qualifier qualifier, Function0 function0) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return ViewModelResolver.getViewModel(this.owner, (Qualifier) null, Reflection.getOrCreateKotlinClass(LanguageSelectionViewModel.class), (Function0) null);
    }
}
