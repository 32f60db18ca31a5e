/*
 * Groups the wallet API and a coroutine dispatcher as one immutable pair; both public final fields
 * are assigned once in the constructor and are non-null afterwards.
 */
package app.network.continuations;

import app.api.WalletApi;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

public final class WalletServiceHolder {
    public final WalletApi service;
    public final CoroutineDispatcher dispatcher;

    /**
     * Pairs the wallet service with a dispatcher; a null for either argument is rejected before
     * any field is set.
     */
    public WalletServiceHolder(WalletApi apiService, CoroutineDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.service = apiService;
        this.dispatcher = dispatcher;
    }
}
