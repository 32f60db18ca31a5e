/*
 * Serves as the initializer of TutorialFragment's lazy view model. invoke asks Koin's root scope
 * for a TutorialViewModel owned by the given fragment and returns the instance at once.
 */
package tutorial;

import androidx.fragment.app.Fragment;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import org.koin.java.KoinJavaComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

import viewmodels.TutorialViewModel;

public final class ViewModelInitializer extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelInitializer(Fragment fragment, Qualifier qualifier, Function0 initializer) {
        // Arity 0 matches Function0; the qualifier and initializer arguments are not stored.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {

        // getValue forces the Lazy returned by Koin, so each invoke yields the view model itself.
        return ViewModelLazyKt.getLazyViewModelForClass(
                Reflection.getOrCreateKotlinClass(TutorialViewModel.class),

                this.fragment,

                KoinJavaComponent.getKoin().getScopeRegistry().getRootScope(),

                null,

                null, null,

                null
        ).getValue();
    }
}
