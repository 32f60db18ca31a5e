/*
 * Bundles the basket API and a coroutine dispatcher into one immutable object that can be passed
 * around as a unit; both public fields are final, assigned once and never null afterwards.
 */
package app.network.continuations;

import app.api.BasketApi;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

public final class BasketServiceHolder {
    public final BasketApi service;
    public final CoroutineDispatcher dispatcher;

    /**
     * Pairs the basket service with a dispatcher; a null for either argument is rejected before
     * any field is set.
     */
    public BasketServiceHolder(BasketApi apiService, CoroutineDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.service = apiService;
        this.dispatcher = dispatcher;
    }
}
