/*
 * Holds the offers API and a coroutine dispatcher, both checked for null at construction. Each
 * paged offer list is exposed as a Java-callable suspend function. It forwards this holder, the
 * page and the continuation to a static Kotlin helper. The returned Object is a NetworkResponse
 * wrapping an OffersModel, or the suspension marker while the request is pending. Guest lists have
 * their own entry points, separate from the signed-in lists.
 */
package app.network.continuations;

import com.velvalin.freemoney.pro.model.DailyTasksCountModel;
import com.velvalin.freemoney.pro.model.NetworkResponse;
import com.velvalin.freemoney.pro.model.OffersModel;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.api.OfferApi;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

public final class OffersServiceHolder {
    public final OfferApi service;
    public final CoroutineDispatcher dispatcher;

    public OffersServiceHolder(OfferApi offersService, CoroutineDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(offersService, "offersService");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.service = offersService;
        this.dispatcher = dispatcher;
    }

    // One page of each offer list (suspend functions, in OngoingOffersCoroutine.kt and the fetchers).
    public Object fetchAllOffers(int page, Continuation<? super NetworkResponse<OffersModel>> $completion) {
        return OngoingOffersCoroutineKt.fetchAllOffers(this, page, $completion);
    }

    /**
     * This is the guest counterpart of fetchAllOffers. It goes through the same helper file but
     * uses a different function there.
     */
    public Object fetchAllOffersForGuests(int page, Continuation<? super NetworkResponse<OffersModel>> $completion) {
        return OngoingOffersCoroutineKt.fetchAllOffersForGuests(this, page, $completion);
    }

    public Object fetchTrendingOffers(int page, Continuation<? super NetworkResponse<OffersModel>> $completion) {
        return OngoingOffersCoroutineKt.fetchTrendingOffers(this, page, $completion);
    }

    public Object fetchHighPayingOffers(int page, Continuation<? super NetworkResponse<OffersModel>> $completion) {
        // The two high-paying lists use their own helper files, unlike the other lists, which
        // share one.
        return HighPayingOffersFetcherKt.fetchHighPayingOffers(this, page, $completion);
    }

    public Object fetchHighPayingOffersForGuests(int page, Continuation<? super NetworkResponse<OffersModel>> $completion) {
        return HighPayingOffersForGuestsFetcherKt.fetchHighPayingOffersForGuests(this, page, $completion);
    }

    public Object fetchOngoingOffers(int page, Continuation<? super NetworkResponse<OffersModel>> $completion) {
        return OngoingOffersCoroutineKt.fetchOngoingOffers(this, page, $completion);
    }

    public Object fetchAvailedOffers(int page, Continuation<? super NetworkResponse<OffersModel>> $completion) {
        return OngoingOffersCoroutineKt.fetchAvailedOffers(this, page, $completion);
    }

    /**
     * Unlike the page fetches, this one completes with Unit and delivers the count through the
     * collector. The collector is cast raw so that it fits the helper's exact signature.
     */
    public Object fetchDailyTasksCount(FlowCollector<? super NetworkResponse<DailyTasksCountModel>> collector, Continuation<? super kotlin.Unit> $completion) {
        return DailyTasksCountFetcherKt.fetchDailyTasksCount(this, (FlowCollector) collector, $completion);
    }
}
