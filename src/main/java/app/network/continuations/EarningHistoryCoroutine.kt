package app.network.continuations

import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetworkResponse<*>>.earningHistory(
    repository: ApiServiceHolder,
    userId: String,
    page: Int,
    filter: String
) {
    emit(NetworkResponse.loading())
    // page and filter reach the service unchanged; each page needs its own collection.
    val response = safeApiCall(repository.dispatcher) {
        repository.service.getEarningHistory(userId, page, filter)
    }
    emit(response)
}
