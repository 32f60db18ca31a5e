package app.network.continuations

import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun OffersServiceHolder.getOngoingOffersFlow(
    userId: Int,
    collector: FlowCollector<NetworkResponse<*>>
) {
    // Emitted before the request starts, so collectors see loading during the call.
    collector.emit(NetworkResponse.loading())
    collector.emit(safeApiCall(dispatcher) { service.getUserOngoingOffers(userId) })
}
