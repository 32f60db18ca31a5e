package app.network.continuations;

import app.api.WalletApi;
import common.Intrinsics;
import coroutines.CoroutineDispatcher;

public final class ApiServiceHolder extends Intrinsics {
    public final WalletApi service;
    public final CoroutineDispatcher dispatcher;

    /**
     * Pairs the wallet service with a dispatcher; a null for either argument is rejected before
     * any field is set.
     */
    public ApiServiceHolder(WalletApi apiService, CoroutineDispatcher dispatcher) {
        super(8);
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.service = apiService;
        this.dispatcher = dispatcher;
    }
}
