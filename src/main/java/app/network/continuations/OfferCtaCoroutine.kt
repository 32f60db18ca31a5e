/*
 * Requests the call-to-action for one reward. It emits loading, then the result of the offers
 * service's getRewardCta, run via safeApiCall on the holder's dispatcher.
 */
package app.network.continuations

import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import com.velvalin.freemoney.pro.model.CtaResponseModel

/**
 * rewardId and gaId are passed to the service unchanged, in that order.
 */
suspend fun FlowCollector<NetworkResponse<*>>.offerCta(
    repository: OffersServiceHolder,
    rewardId: Int,
    gaId: String
) {
    // This is emitted before the request starts, so a collector sees loading first.
    emit(NetworkResponse.loading())
    val response =
        safeApiCall(repository.dispatcher) { repository.service.getRewardCta(rewardId, gaId) }
    emit(response)
}

/** The network function as callers start it: flow(OfferCtaCoroutine(repository, rewardId, gaId)). */
@Suppress("UNCHECKED_CAST")
fun OfferCtaCoroutine(repository: OffersServiceHolder, rewardId: Int, gaId: String): suspend FlowCollector<NetworkResponse<CtaResponseModel>>.() -> Unit =
    { (this as FlowCollector<NetworkResponse<*>>).offerCta(repository, rewardId, gaId) }
