package app.wallet.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.internal.Lambda;

import di.KoinResolver;
import kotlin.reflect.KClass;

import wallet.HistoryViewModel;

/**
 * Provider that resolves HistoryViewModel for the given fragment. The qualifier and parameters are
 * accepted but not stored, and null goes in their place.
 */
public final class EarningHistoryViewModelInitializer extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return ViewModelResolver.resolve(fragment, null, ClassReferences.of(HistoryViewModel.class), null);
    }

    public EarningHistoryViewModelInitializer(Fragment fragment, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.fragment = fragment;
    }

    /** Koin's view model of the fragment's store and the Kotlin class, under the names this file calls. */
    private static final class ViewModelResolver {
        static Object resolve(Fragment owner, Qualifier qualifier, KClass type, Function0 parameters) {
            return KoinResolver.getViewModel(owner, qualifier, type, parameters);
        }
    }

    private static final class ClassReferences {
        static KClass of(Class<?> type) {
            return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type);
        }
    }
}
