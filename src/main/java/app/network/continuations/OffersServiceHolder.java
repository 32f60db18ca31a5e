package app.network.continuations;

import app.api.OfferApi;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

public final class OffersServiceHolder {
    public final OfferApi service;
    public final CoroutineDispatcher dispatcher;

    /**
     * Pairs the offers service with a dispatcher; a null for either argument is rejected before
     * any field is set.
     */
    public OffersServiceHolder(OfferApi offersService, CoroutineDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(offersService, "offersService");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.service = offersService;
        this.dispatcher = dispatcher;
    }
}
