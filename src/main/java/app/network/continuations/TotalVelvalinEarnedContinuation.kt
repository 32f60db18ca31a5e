package app.network.continuations

import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.network.repository.ProfileRepository
import app.util.safeApiCall
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetworkResponse<Any?>>.fetchTotalVelvalinEarned(
    repository: ProfileRepository, key: String
) {
    emit(NetworkResponse.loading())
    emit(
        safeApiCall(repository.dispatcher) {
            // key is forwarded unchanged; an empty or blank key is not rejected here.
            repository.service.getTotalVelvalinEarned(key)
        }
    )
}
