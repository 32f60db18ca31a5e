package di;

import home.HomeViewModel;
import app.network.continuations.BannerServiceHolder;
import app.network.continuations.OffersServiceHolder;

/**
 * Holds no state; each call builds a new HomeViewModel from two lookups.
 */
public final class HomeViewModelDefinition extends le.j_2 implements ke.p_2 {
    public static final HomeViewModelDefinition INSTANCE = new HomeViewModelDefinition();

    public HomeViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object i(Object receiver, Object parameters) {
        ig.a_2 scope = (ig.a_2) receiver;
        fg.a_2 it = (fg.a_2) parameters;
        c7.e_2.n(scope, "$this$viewModel");
        c7.e_2.n(it, "it");
        // Arguments are evaluated left to right, so OffersServiceHolder is looked up first; if
        // that lookup throws, BannerServiceHolder is never requested.
        return new HomeViewModel((OffersServiceHolder) scope.a(le.p_2.a(OffersServiceHolder.class), null, null),
                (BannerServiceHolder) scope.a(le.p_2.a(BannerServiceHolder.class), null, null));
    }
}
