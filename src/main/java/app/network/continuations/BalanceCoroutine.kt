package app.network.continuations

import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetworkResponse<*>>.balance(
    repository: ApiServiceHolder,
    userId: String
) {
    emit(NetworkResponse.loading())
    // The call runs on the holder's dispatcher; its result is emitted unchanged.
    val response =
        safeApiCall(repository.dispatcher) { repository.service.getBalance(userId) }
    emit(response)
}
