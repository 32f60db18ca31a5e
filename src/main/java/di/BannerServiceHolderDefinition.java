package di;

import app.api.BannerApi;
import app.network.continuations.BannerServiceHolder;

/**
 * Holds no state; each call builds a new BannerServiceHolder.
 */
public final class BannerServiceHolderDefinition extends le.j_2 implements ke.p_2 {
    public static final BannerServiceHolderDefinition INSTANCE = new BannerServiceHolderDefinition();

    public BannerServiceHolderDefinition() {
        super(2);
    }

    @Override
    public final Object i(Object receiver, Object parameters) {
        ig.a_2 scope = (ig.a_2) receiver;
        fg.a_2 it = (fg.a_2) parameters;
        c7.e_2.n(scope, "$this$single");
        c7.e_2.n(it, "it");
        // The BannerApi is looked up by class, and ue.f0_2.b is read at each call and passed as
        // the second argument.
        return new BannerServiceHolder((BannerApi) scope.a(le.p_2.a(BannerApi.class), null, null), ue.f0_2.b);
    }
}
