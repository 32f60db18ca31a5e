/*
 * Lazy initializer for AppUsageFragment's view model: when invoked, it resolves an
 * AppUsageViewModel through KoinResolver for the stored owner.
 */
package app.usage;

import androidx.lifecycle.ViewModelStoreOwner;

import appusage.AppUsageViewModel;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import di.KoinResolver;

public final class ViewModelInitializer extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    /**
     * The qualifier and parameters arguments are not kept; only the owner is stored.
     */
    public ViewModelInitializer(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // Null is passed for qualifier and parameters, so resolution relies only on the owner and
        // the AppUsageViewModel class.
        return KoinResolver.getViewModel(this.owner, null, Reflection.getOrCreateKotlinClass(AppUsageViewModel.class), null);
    }
}
