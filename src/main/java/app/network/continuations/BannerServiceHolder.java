package app.network.continuations;

import app.api.BannerApi;
import common.Intrinsics;
import coroutines.CoroutineDispatcher;

public final class BannerServiceHolder extends Intrinsics {
    public final BannerApi service;
    public final CoroutineDispatcher dispatcher;

    /**
     * Pairs the banner service with a dispatcher; a null for either argument is rejected before
     * any field is set.
     */
    public BannerServiceHolder(BannerApi bannerService, CoroutineDispatcher dispatcher) {
        super(8);
        Intrinsics.checkNotNullParameter(bannerService, "bannerService");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.service = bannerService;
        this.dispatcher = dispatcher;
    }
}
