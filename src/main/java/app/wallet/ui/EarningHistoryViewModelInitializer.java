/*
 * Supplies the HistoryViewModel to the earning fragment's lazy field. invoke asks KoinResolver for
 * a view model of that class, scoped to the stored fragment, with null qualifier and parameters.
 */
package app.wallet.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.internal.Lambda;

import di.KoinResolver;
import kotlin.jvm.internal.Reflection;

import wallet.HistoryViewModel;

public final class EarningHistoryViewModelInitializer extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return KoinResolver.getViewModel(fragment, null, Reflection.getOrCreateKotlinClass(HistoryViewModel.class), null);
    }

    /**
     * Only the fragment is kept. The qualifier and parameters arguments are not stored, and invoke
     * passes null in their place.
     */
    public EarningHistoryViewModelInitializer(Fragment fragment, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.fragment = fragment;
    }
}
