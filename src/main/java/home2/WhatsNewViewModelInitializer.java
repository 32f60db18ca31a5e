package home2;

import androidx.lifecycle.h0_2;

import app.whatsnew.WhatsNewViewModel;

import qualifier.Qualifier;

import function.Function0;

import reflect.Lambda;
import reflect.Reflection;

import resolver.KoinResolver;

/**
 * Supplies the lazy view model for WhatsNewFragment by resolving WhatsNewViewModel through
 * KoinResolver for owner.
 */
public final class WhatsNewViewModelInitializer extends Lambda implements Function0 {
    public final h0_2 owner;

    /**
     * The qualifier and parameters arguments are accepted but never stored or used.
     */
    public WhatsNewViewModelInitializer(h0_2 owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return KoinResolver.resolveViewModel(this.owner, null, Reflection.getOrCreateKotlinClass(WhatsNewViewModel.class), null);
    }
}
