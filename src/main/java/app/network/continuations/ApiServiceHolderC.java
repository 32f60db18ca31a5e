package app.network.continuations;

import app.api.ProfileUpdateApi;
import common.Intrinsics;
import coroutines.CoroutineDispatcher;

public final class ApiServiceHolderC extends Intrinsics {
    public final ProfileUpdateApi service;
    public final CoroutineDispatcher dispatcher;

    /**
     * Pairs the profile update service with a dispatcher; a null for either argument is rejected
     * before any field is set.
     */
    public ApiServiceHolderC(ProfileUpdateApi apiService, CoroutineDispatcher dispatcher) {
        super(8);
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.service = apiService;
        this.dispatcher = dispatcher;
    }
}
