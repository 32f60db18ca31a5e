/*
 * Emits a loading response and then the result of safeApiCall, which sends the profile update to
 * the service and runs it on the repository's dispatcher.
 */
package app.network.continuations

import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.model.UpdateProfileRequestBody
import com.velvalin.freemoney.pro.network.repository.EditProfileRepository
import app.util.safeApiCall
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetworkResponse<Any?>>.updateProfileInfo(
    repository: EditProfileRepository,
    body: UpdateProfileRequestBody
) {
    emit(NetworkResponse.loading())
    emit(
        safeApiCall(repository.dispatcher) {
            // The body is passed on as given, and no fields are checked here.
            repository.service.updateProfile(body)
        }
    )
}
