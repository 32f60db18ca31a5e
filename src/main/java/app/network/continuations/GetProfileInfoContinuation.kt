/*
 * Emits a loading state, then the profile info that safeApiCall returns for the service call,
 * given the repository's dispatcher, into the collecting flow.
 */
package app.network.continuations

import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.network.repository.ProfileRepository
import kotlinx.coroutines.flow.FlowCollector
import com.velvalin.freemoney.pro.model.ProfileInfoModel

internal suspend fun FlowCollector<NetworkResponse<ProfileInfoModel>>.getProfileInfo(
    repository: ProfileRepository,
) {
    emit(NetworkResponse.loading())
    val response = safeApiCall(repository.dispatcher) { repository.service.getProfileInfo() }
    emit(response)
}
