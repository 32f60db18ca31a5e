/*
 * Emits a loading response and then the result of safeApiCall, which runs the user-stats request
 * for the given userId on the repository's dispatcher.
 */
package app.network.continuations

import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.network.repository.ProfileRepository
import app.util.safeApiCall
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetworkResponse<Any?>>.fetchUserCard(
    repository: ProfileRepository,
    userId: String
) {
    emit(NetworkResponse.loading())
    emit(
        safeApiCall(repository.dispatcher) {
            repository.service.getUserStats(userId)
        }
    )
}
