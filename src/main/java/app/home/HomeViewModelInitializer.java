/*
 * Lazy initializer for HomeFragment's view model: invoke resolves a HomeViewModel through
 * KoinResolver, scoped to the stored ViewModelStoreOwner.
 */
package app.home;

import androidx.lifecycle.ViewModelStoreOwner;

import di.KoinResolver;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

import home.HomeViewModel;

public final class HomeViewModelInitializer extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    @Override
    public Object invoke() {
        // Qualifier and parameters are passed as null, since the constructor does not store them.
        return KoinResolver.resolveViewModel(owner, null, Reflection.getOrCreateKotlinClass(HomeViewModel.class), null);
    }

    public HomeViewModelInitializer(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        // Arity 0 matches Function0.
        super(0);
        this.owner = owner;
    }
}
