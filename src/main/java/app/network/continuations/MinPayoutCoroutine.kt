package app.network.continuations

import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ApiServiceHolder.getMinPayoutFlow(
    appId: String,
    collector: FlowCollector<NetworkResponse<*>>
) {
    // Collectors always receive exactly two values: loading, then the payout result.
    collector.emit(NetworkResponse.loading())
    collector.emit(safeApiCall(dispatcher) { service.getMinimumPayout(appId) })
}
