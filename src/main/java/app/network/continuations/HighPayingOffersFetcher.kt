/*
 * Fetches a page of the user's high-paying offers through getUserHighPayingOffers. The flow
 * variant emits loading and then the result, with T fixed to OffersModel by its overload;
 * fetchHighPayingOffers returns the same call's response directly.
 */
package app.network.continuations

import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import com.velvalin.freemoney.pro.model.OffersModel

suspend inline fun <reified T : Any> HighPayingOffersFetcher(
    flowCollector: FlowCollector<NetworkResponse<T>>,
    offersServiceHolder: OffersServiceHolder,
    page: Int
) {
    flowCollector.emit(NetworkResponse.loading())

    val response = safeApiCall<T?>(
        offersServiceHolder.dispatcher,
        networkCall = { offersServiceHolder.service.getUserHighPayingOffers(page) as T }
    )

    flowCollector.emit(response)
}

/** The network function as callers start it: flow(HighPayingOffersFetcher(repository, page)). */
fun HighPayingOffersFetcher(repository: OffersServiceHolder, page: Int): suspend FlowCollector<NetworkResponse<OffersModel>>.() -> Unit =
    { HighPayingOffersFetcher(this, repository, page) }

/**
 * No loading state is emitted here, and OffersModel comes from the declared return type rather
 * than a reified cast.
 */
suspend fun OffersServiceHolder.fetchHighPayingOffers(page: Int): NetworkResponse<OffersModel> =
    safeApiCall(dispatcher) { service.getUserHighPayingOffers(page) }
