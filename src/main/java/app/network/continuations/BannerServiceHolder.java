package app.network.continuations;

import app.api.BannerApi;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

public final class BannerServiceHolder {
    public final BannerApi service;
    public final CoroutineDispatcher dispatcher;

    /**
     * Pairs the banner service with a dispatcher; a null for either argument is rejected before
     * any field is set.
     */
    public BannerServiceHolder(BannerApi bannerService, CoroutineDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(bannerService, "bannerService");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.service = bannerService;
        this.dispatcher = dispatcher;
    }
}
