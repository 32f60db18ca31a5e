package di;

import app.network.ApiServices;

/**
 * Holds no state; shared through INSTANCE.
 */
public final class ReferralServiceDefinition extends le.j_2 implements ke.p_2 {
    public static final ReferralServiceDefinition INSTANCE = new ReferralServiceDefinition();

    public ReferralServiceDefinition() {
        super(2);
    }

    @Override
    public final Object i(Object receiver, Object parameters) {
        ig.a_2 scope = (ig.a_2) receiver;
        fg.a_2 it = (fg.a_2) parameters;
        c7.e_2.n(scope, "$this$single");
        c7.e_2.n(it, "it");
        // Builds nothing: every call returns whatever ApiServices.referralService holds at that
        // moment.
        return ApiServices.referralService;
    }
}
