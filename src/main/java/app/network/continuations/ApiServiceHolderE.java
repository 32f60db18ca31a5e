package app.network.continuations;

import app.api.ReferralApi;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ApiServiceHolderE {
    public final ReferralApi service;
    public final CoroutineDispatcher dispatcher;

    /**
     * Pairs the referral service with a dispatcher; a null for either argument is rejected before
     * any field is set.
     */
    public ApiServiceHolderE(ReferralApi apiService, CoroutineDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.service = apiService;
        this.dispatcher = dispatcher;
    }
}
