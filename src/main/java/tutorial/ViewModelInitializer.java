package tutorial;

import androidx.fragment.app.Fragment;

import di.ViewModelResolver;

import functions.Function0;

import internals.Lambda;
import internals.Reflection;

import qualifier.Qualifier;

import viewmodels.TutorialViewModel;

/**
 * Supplies TutorialFragment's lazy view model. The qualifier and initializer arguments are not
 * kept.
 */
public final class ViewModelInitializer extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelInitializer(Fragment fragment, Qualifier qualifier, Function0 initializer) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {

        // Resolved against the fragment on each call; the lazy wrapper caches the first result.
        return ViewModelResolver.getViewModel(
                this.fragment,

                null,

                Reflection.getOrCreateKotlinClass(TutorialViewModel.class),

                null
        );
    }
}
