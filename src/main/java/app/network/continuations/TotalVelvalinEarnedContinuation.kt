package app.network.continuations

import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.network.repository.ProfileRepository
import app.util.safeApiCall
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetworkResponse<Any?>>.fetchTotalVelvalinEarned(
    repository: ProfileRepository, walletId: String
) {
    emit(NetworkResponse.loading())
    emit(
        safeApiCall(repository.dispatcher) {
            // walletId is forwarded unchanged; an empty or blank walletId is not rejected here.
            repository.service.getTotalVelvalinEarned(walletId)
        }
    )
}
