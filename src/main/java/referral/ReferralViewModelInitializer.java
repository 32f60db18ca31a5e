/*
 * Each call to invoke returns the ReferralViewModel that the Koin-based resolver gives for the
 * stored view model store owner, passing null for the two remaining arguments. This lets it go
 * wherever a zero-argument Kotlin function is expected.
 */
package referral;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import di.KoinResolver;

import org.koin.core.qualifier.Qualifier;

import app.referral.ReferralViewModel;

// Resolves the referral view model for the given owner.
public final class ReferralViewModelInitializer extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    @Override
    public Object invoke() {
        return KoinResolver.getViewModel(owner, null, Reflection.getOrCreateKotlinClass(ReferralViewModel.class), null);
    }

    public ReferralViewModelInitializer(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        // An arity of zero matches Function0, whose invoke takes no arguments.
        super(0);
        this.owner = owner;
    }
}
