/*
 * A zero-argument Kotlin function object that the Lazy in UserCardFragment runs to obtain its view
 * model.
 */
package home2;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.whatsnew.UserCardViewModel;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;

import di.KoinResolver;

/**
 * Supplies the lazy view model for UserCardFragment by resolving UserCardViewModel through KoinResolver
 * for owner.
 */
public final class UserCardViewModelInitializer extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public UserCardViewModelInitializer(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // The qualifier and parameter slots are passed as null, and the SYNCHRONIZED Lazy in the
        // fragment lets this run only once.
        return KoinResolver.resolveViewModel(this.owner, null, Reflection.getOrCreateKotlinClass(UserCardViewModel.class), null);
    }
}
