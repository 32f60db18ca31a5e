/*
 * Emits a loading state, then the TotalInrEarned result that safeApiCall returns for the service
 * call, given the repository's dispatcher, into the collecting flow.
 */
package app.network.continuations

import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.network.repository.ProfileRepository
import kotlinx.coroutines.flow.FlowCollector
import com.velvalin.freemoney.pro.model.TotalInrEarned

internal suspend fun FlowCollector<NetworkResponse<TotalInrEarned>>.getTotalInrEarned(
    repository: ProfileRepository,
) {
    emit(NetworkResponse.loading())
    val response = safeApiCall(repository.dispatcher) { repository.service.getTotalInrEarned() }
    emit(response)
}
