package app.network.continuations;

import app.api.SpinWheelApi;
import common.Intrinsics;
import coroutines.CoroutineDispatcher;

public final class ApiServiceHolderF extends Intrinsics {
    public final SpinWheelApi service;
    public final CoroutineDispatcher dispatcher;

    /**
     * Pairs the spin wheel service with a dispatcher; a null for either argument is rejected
     * before either field is assigned.
     */
    public ApiServiceHolderF(SpinWheelApi apiService, CoroutineDispatcher coroutineDispatcher) {
        super(8);
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        Intrinsics.checkNotNullParameter(coroutineDispatcher, "coroutineDispatcher");
        this.service = apiService;
        this.dispatcher = coroutineDispatcher;
    }
}
