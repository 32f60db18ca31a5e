/*
 * Supplies the flow body that loads one offer's details for a guest: the extension emits a loading
 * state and then whatever safeApiCall returns for the request on the holder's dispatcher, so
 * collectors always see loading first. The factory casts its typed collector to a star-projected
 * one only so it can call the extension.
 */
package app.network.continuations

import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import com.velvalin.freemoney.pro.model.OfferDetailsModel

internal suspend fun OffersServiceHolder.getOfferDetailsFlow(
    offerId: Int,
    collector: FlowCollector<NetworkResponse<*>>
) {
    collector.emit(NetworkResponse.loading())
    // The request runs on the holder's dispatcher, and this emission comes after loading.
    collector.emit(safeApiCall(dispatcher) { service.getOfferDetails(offerId) })
}

/** A guest's offer details: flow(GuestOfferDetailsCoroutine(repository, offerId)). */
@Suppress("UNCHECKED_CAST")
fun GuestOfferDetailsCoroutine(repository: OffersServiceHolder, offerId: Int): suspend FlowCollector<NetworkResponse<OfferDetailsModel>>.() -> Unit =
    { repository.getOfferDetailsFlow(offerId, this as FlowCollector<NetworkResponse<*>>) }
