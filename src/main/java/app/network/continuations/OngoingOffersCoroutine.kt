/*
 * Fetches pages of offers through the holder's service, with each call wrapped by safeApiCall on
 * the holder's dispatcher. getOngoingOffersFlow emits a loading response and then the ongoing page
 * into a given collector. The fetch functions return one page directly, for callers that emit it
 * themselves.
 */
package app.network.continuations

import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import com.velvalin.freemoney.pro.model.OffersModel

internal suspend fun OffersServiceHolder.getOngoingOffersFlow(
    page: Int,
    collector: FlowCollector<NetworkResponse<*>>
) {
    collector.emit(NetworkResponse.loading())
    collector.emit(safeApiCall(dispatcher) { service.getUserOngoingOffers(page) })
}

// One page of an offer list, as the offer lists fetch it: emit(offersRepository.fetchX(page)).
suspend fun OffersServiceHolder.fetchOngoingOffers(page: Int): NetworkResponse<OffersModel> =
    safeApiCall(dispatcher) { service.getUserOngoingOffers(page) }
suspend fun OffersServiceHolder.fetchAvailedOffers(page: Int): NetworkResponse<OffersModel> =
    safeApiCall(dispatcher) { service.getUserCompletedOffers(page) }
/**
 * The signed-in and guest variants differ only in the service call, getUserActiveOffers versus
 * getActiveOffers, and both pass the same page number through unchanged.
 */
suspend fun OffersServiceHolder.fetchAllOffers(page: Int): NetworkResponse<OffersModel> =
    safeApiCall(dispatcher) { service.getUserActiveOffers(page) }
suspend fun OffersServiceHolder.fetchAllOffersForGuests(page: Int): NetworkResponse<OffersModel> =
    safeApiCall(dispatcher) { service.getActiveOffers(page) }
suspend fun OffersServiceHolder.fetchTrendingOffers(page: Int): NetworkResponse<OffersModel> =
    safeApiCall(dispatcher) { service.getUserTrendingOffers(page) }
