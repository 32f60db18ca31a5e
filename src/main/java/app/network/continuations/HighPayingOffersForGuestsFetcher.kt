/*
 * Fetches a page of high-paying offers through getHighPayingOffers rather than the
 * getUserHighPayingOffers call. The flow variant emits loading and then the safeApiCall result;
 * the overload fixes T to OffersModel.
 */
package app.network.continuations

import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import com.velvalin.freemoney.pro.model.OffersModel

suspend inline fun <reified T : Any> HighPayingOffersForGuestsFetcher(
    flowCollector: FlowCollector<NetworkResponse<T>>,
    offersServiceHolder: OffersServiceHolder,
    page: Int
) {
    // Collectors see this state before the dispatcher switch and the request.
    flowCollector.emit(NetworkResponse.loading())

    val response = safeApiCall<T?>(
        offersServiceHolder.dispatcher,
        networkCall = { offersServiceHolder.service.getHighPayingOffers(page) as T }
    )

    flowCollector.emit(response)
}

/** The network function as callers start it: flow(HighPayingOffersForGuestsFetcher(repository, page)). */
fun HighPayingOffersForGuestsFetcher(repository: OffersServiceHolder, page: Int): suspend FlowCollector<NetworkResponse<OffersModel>>.() -> Unit =
    { HighPayingOffersForGuestsFetcher(this, repository, page) }

/**
 * Suspends until the response is ready and returns it, so callers get no loading step.
 */
suspend fun OffersServiceHolder.fetchHighPayingOffersForGuests(page: Int): NetworkResponse<OffersModel> =
    safeApiCall(dispatcher) { service.getHighPayingOffers(page) }
