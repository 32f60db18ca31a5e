/*
 * Supplies the OfferDetailsViewModel for the fragment's lazy delegate: each invoke asks
 * KoinResolver for that view model scoped to the stored owner.
 */
package app.offer.detail;

import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import offerdetails.OfferDetailsViewModel;

import di.KoinResolver;

public final class ViewModelResolver extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    @Override
    public Object invoke() {
        return KoinResolver.getViewModel(owner, null, Reflection.getOrCreateKotlinClass(OfferDetailsViewModel.class), null);
    }

    /**
     * The qualifier and parameters are accepted but not stored; invoke passes null for both.
     */
    public ViewModelResolver(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }
}
