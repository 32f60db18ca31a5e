/*
 * A zero-argument Kotlin function that the Lazy in WhatsNewFragment runs to obtain
 * WhatsNewViewModel from KoinResolver for the stored owner.
 */
package home2;

import androidx.lifecycle.ViewModelStoreOwner;

import app.whatsnew.WhatsNewViewModel;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import di.KoinResolver;

public final class WhatsNewViewModelInitializer extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public WhatsNewViewModelInitializer(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // The qualifier and parameter slots are passed as null, and the enclosing Lazy runs this
        // only once.
        return KoinResolver.resolveViewModel(this.owner, null, Reflection.getOrCreateKotlinClass(WhatsNewViewModel.class), null);
    }
}
