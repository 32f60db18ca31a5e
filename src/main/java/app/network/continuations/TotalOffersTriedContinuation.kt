/*
 * Emits a loading response into the caller's collector, then emits the result of safeApiCall,
 * which wraps the total-offers-tried service call and runs it on the repository's dispatcher.
 */
package app.network.continuations

import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.network.repository.ProfileRepository
import app.util.safeApiCall
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetworkResponse<Any?>>.fetchTotalOffersTried(
    repository: ProfileRepository
) {
    emit(NetworkResponse.loading())
    emit(
        safeApiCall(repository.dispatcher) {
            repository.service.getTotalOffersTried()
        }
    )
}
