package di;

import offerdetails.OfferDetailsViewModel;
import app.network.continuations.OffersServiceHolder;

/**
 * Holds no state; each call builds a new OfferDetailsViewModel.
 */
public final class OfferDetailsViewModelDefinition extends le.j_2 implements ke.p_2 {
    public static final OfferDetailsViewModelDefinition INSTANCE = new OfferDetailsViewModelDefinition();

    public OfferDetailsViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object i(Object receiver, Object parameters) {
        // The receiver must be an ig.a_2 and the parameters an fg.a_2, or the casts throw.
        ig.a_2 scope = (ig.a_2) receiver;
        fg.a_2 it = (fg.a_2) parameters;
        c7.e_2.n(scope, "$this$viewModel");
        c7.e_2.n(it, "it");
        // The OffersServiceHolder comes from scope by class.
        return new OfferDetailsViewModel((OffersServiceHolder) scope.a(le.p_2.a(OffersServiceHolder.class), null, null));
    }
}
