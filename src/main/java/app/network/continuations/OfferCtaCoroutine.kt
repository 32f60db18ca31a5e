package app.network.continuations

import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetworkResponse<*>>.offerCta(
    repository: OffersServiceHolder,
    offerId: Int,
    ctaId: String
) {
    // Loading is emitted before the call suspends, so collectors see it first.
    emit(NetworkResponse.loading())
    val response =
        safeApiCall(repository.dispatcher) { repository.service.getRewardCta(offerId, ctaId) }
    emit(response)
}
