/*
 * Loads the details of one offer by its id. It emits loading, then what safeApiCall returns for
 * the offers service's getUserOfferDetails on the holder's dispatcher.
 */
package app.network.continuations

import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import com.velvalin.freemoney.pro.model.OfferDetailsModel

/**
 * Only the offer id is sent, and no user id is passed here.
 */
suspend fun FlowCollector<NetworkResponse<*>>.offerDetails(
    repository: OffersServiceHolder,
    offerId: Int
) {
    emit(NetworkResponse.loading())
    val response =
        safeApiCall(repository.dispatcher) { repository.service.getUserOfferDetails(offerId) }
    // The result is emitted as safeApiCall returned it, with no mapping done here.
    emit(response)
}

/** A signed-in user's offer details: flow(OfferDetailsCoroutine(repository, offerId)). */
@Suppress("UNCHECKED_CAST")
fun OfferDetailsCoroutine(repository: OffersServiceHolder, offerId: Int): suspend FlowCollector<NetworkResponse<OfferDetailsModel>>.() -> Unit =
    { (this as FlowCollector<NetworkResponse<*>>).offerDetails(repository, offerId) }
