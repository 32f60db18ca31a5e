package app.network.continuations

import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun OffersServiceHolder.getOfferDetailsFlow(
    userId: Int,
    collector: FlowCollector<NetworkResponse<*>>
) {
    collector.emit(NetworkResponse.loading())
    // The request runs on the holder's dispatcher, and this emission comes after loading.
    collector.emit(safeApiCall(dispatcher) { service.getOfferDetails(userId) })
}
