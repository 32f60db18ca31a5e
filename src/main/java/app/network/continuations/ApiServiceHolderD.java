package app.network.continuations;

import app.api.UserStatsApi;
import common.Intrinsics;
import coroutines.CoroutineDispatcher;

public final class ApiServiceHolderD extends Intrinsics {
    public final UserStatsApi service;
    public final CoroutineDispatcher dispatcher;

    /**
     * Pairs the user stats service with a dispatcher; a null for either argument is rejected
     * before any field is set.
     */
    public ApiServiceHolderD(UserStatsApi apiService, CoroutineDispatcher dispatcher) {
        super(8);
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.service = apiService;
        this.dispatcher = dispatcher;
    }
}
