package home2;

import androidx.lifecycle.h0_2;

import reflect.Lambda;
import reflect.Reflection;

import app.whatsnew.RewardTimer;

import qualifier.Qualifier;

import function.Function0;

import resolver.KoinResolver;

/**
 * Supplies the lazy view model for UserCardFragment by resolving RewardTimer through KoinResolver
 * for owner.
 */
public final class UserCardViewModelInitializer extends Lambda implements Function0 {
    public final h0_2 owner;

    /**
     * The qualifier and parameters arguments are accepted but never stored or used.
     */
    public UserCardViewModelInitializer(h0_2 owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return KoinResolver.resolveViewModel(this.owner, null, Reflection.getOrCreateKotlinClass(RewardTimer.class), null);
    }
}
