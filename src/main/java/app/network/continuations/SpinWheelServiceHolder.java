/*
 * Groups the spin wheel API and a coroutine dispatcher as one immutable pair; the parameter
 * coroutineDispatcher is stored in the field named dispatcher, and both public fields are final
 * and non-null after construction.
 */
package app.network.continuations;

import app.api.SpinWheelApi;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

public final class SpinWheelServiceHolder {
    public final SpinWheelApi service;
    public final CoroutineDispatcher dispatcher;

    /**
     * Pairs the spin wheel service with a dispatcher; a null for either argument is rejected
     * before either field is assigned.
     */
    public SpinWheelServiceHolder(SpinWheelApi apiService, CoroutineDispatcher coroutineDispatcher) {
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        Intrinsics.checkNotNullParameter(coroutineDispatcher, "coroutineDispatcher");
        this.service = apiService;
        this.dispatcher = coroutineDispatcher;
    }
}
