/*
 * Holds the banner API and a coroutine dispatcher, both checked for null at construction. It
 * exposes a Java-callable suspend function that emits the what's-new data into a FlowCollector the
 * caller supplies, instead of returning a Flow.
 */
package app.network.continuations;

import com.velvalin.freemoney.pro.model.NetworkResponse;
import com.velvalin.freemoney.pro.model.WhatsNewDataModel;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.api.BannerApi;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

public final class BannerServiceHolder {
    public final BannerApi service;
    public final CoroutineDispatcher dispatcher;

    public BannerServiceHolder(BannerApi bannerService, CoroutineDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(bannerService, "bannerService");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.service = bannerService;
        this.dispatcher = dispatcher;
    }

    /** The banner list into the collector (a suspend function, in BannersContinuation.kt). */
    public Object fetchWhatsNewData(FlowCollector<? super NetworkResponse<WhatsNewDataModel>> collector, Continuation<? super kotlin.Unit> $completion) {
        // The raw FlowCollector cast drops the wildcard bound so the helper's exact signature
        // accepts it. The returned Object is either the result or the coroutine suspension marker.
        return BannersContinuationKt.fetchWhatsNewData(this, (FlowCollector) collector, $completion);
    }
}
