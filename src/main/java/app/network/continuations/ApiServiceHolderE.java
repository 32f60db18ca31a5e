package app.network.continuations;

import app.api.ReferralApi;
import common.Intrinsics;
import coroutines.CoroutineDispatcher;

public final class ApiServiceHolderE extends Intrinsics {
    public final ReferralApi service;
    public final CoroutineDispatcher dispatcher;

    /**
     * Pairs the referral service with a dispatcher; a null for either argument is rejected before
     * any field is set.
     */
    public ApiServiceHolderE(ReferralApi apiService, CoroutineDispatcher dispatcher) {
        super(8);
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.service = apiService;
        this.dispatcher = dispatcher;
    }
}
