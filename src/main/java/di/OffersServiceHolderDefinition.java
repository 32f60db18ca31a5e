package di;

import app.api.OfferApi;
import app.network.continuations.OffersServiceHolder;

/**
 * Holds no state; each call builds a new OffersServiceHolder.
 */
public final class OffersServiceHolderDefinition extends le.j_2 implements ke.p_2 {
    public static final OffersServiceHolderDefinition INSTANCE = new OffersServiceHolderDefinition();

    public OffersServiceHolderDefinition() {
        super(2);
    }

    @Override
    public final Object i(Object receiver, Object parameters) {
        ig.a_2 scope = (ig.a_2) receiver;
        fg.a_2 it = (fg.a_2) parameters;
        c7.e_2.n(scope, "$this$single");
        c7.e_2.n(it, "it");
        // The OfferApi is looked up by class, and ue.f0_2.b is read at each call as the second
        // argument.
        return new OffersServiceHolder((OfferApi) scope.a(le.p_2.a(OfferApi.class), null, null), ue.f0_2.b);
    }
}
