/*
 * Builds the minimum-payout request for one wallet as a flow body: MinPayoutCoroutine returns a
 * lambda that callers pass to flow(), and collecting that flow runs getMinPayoutFlow.
 */
package app.network.continuations

import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import com.velvalin.freemoney.pro.model.MinPayoutModel

internal suspend fun WalletServiceHolder.getMinPayoutFlow(
    walletId: String,
    collector: FlowCollector<NetworkResponse<*>>
) {
    // Loading goes out first, so collectors see it before the service call starts.
    collector.emit(NetworkResponse.loading())
    collector.emit(safeApiCall(dispatcher) { service.getMinimumPayout(walletId) })
}

/** The network function as callers start it: flow(MinPayoutCoroutine(repository, walletId)). */
@Suppress("UNCHECKED_CAST")
fun MinPayoutCoroutine(repository: WalletServiceHolder, walletId: String): suspend FlowCollector<NetworkResponse<MinPayoutModel>>.() -> Unit =
    { repository.getMinPayoutFlow(walletId, this as FlowCollector<NetworkResponse<*>>) }
