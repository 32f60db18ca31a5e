/*
 * Supplies the ProfileStatsViewModel for ProfileFragment's lazy delegate by asking Koin's root
 * scope for a view model bound to the given ViewModelStoreOwner.
 */
package app.profile;

import androidx.lifecycle.ViewModelStoreOwner;

import viewmodels.ProfileStatsViewModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import org.koin.java.KoinJavaComponent;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;

public final class ViewModelResolver extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    @Override
    public Object invoke() {
        // Always resolves ProfileStatsViewModel with a null qualifier and no parameters.
        return ViewModelLazyKt.getLazyViewModelForClass(Reflection.getOrCreateKotlinClass(ProfileStatsViewModel.class), this.owner, KoinJavaComponent.getKoin().getScopeRegistry().getRootScope(), null, null, null, null).getValue();
    }

    /**
     * The qualifier and parameter function are accepted but not stored, so invoke never uses them.
     */
    public ViewModelResolver(ViewModelStoreOwner viewModelStoreOwner, Qualifier qualifier, Function0 function0) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.owner = viewModelStoreOwner;
    }
}
