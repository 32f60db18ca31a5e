/*
 * Supplies the lazy OffersListViewModel by asking KoinResolver for it, scoped to the stored
 * ViewModelStoreOwner. The qualifier and function arguments are accepted but not kept, so
 * resolution always passes null for both.
 */
package offers3;

import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import offers.viewmodel.OffersListViewModel;

import di.KoinResolver;

public final class ViewModelLazyProvider extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public ViewModelLazyProvider(ViewModelStoreOwner owner, Qualifier qualifier, Function0 function0) {
        super(0);
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return KoinResolver.getViewModel(this.owner, null, Reflection.getOrCreateKotlinClass(OffersListViewModel.class), null);
    }
}
