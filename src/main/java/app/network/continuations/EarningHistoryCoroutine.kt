/*
 * Fetches one page of a user's earning history. It emits loading, then the result of the wallet
 * service call made through safeApiCall on the holder's dispatcher.
 */
package app.network.continuations

import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import com.velvalin.freemoney.pro.model.EarningHistory

/**
 * page and filter are passed to the service unchanged, and the builder below passes its type
 * argument in as filter.
 */
suspend fun FlowCollector<NetworkResponse<*>>.earningHistory(
    repository: WalletServiceHolder,
    userId: String,
    page: Int,
    filter: String
) {
    emit(NetworkResponse.loading())
    val response = safeApiCall(repository.dispatcher) {
        repository.service.getEarningHistory(userId, page, filter)
    }
    // The call's result is the second and last value this function emits.
    emit(response)
}

/** The network function as callers start it: flow(EarningHistoryCoroutine(repository, userId, page, type)). */
@Suppress("UNCHECKED_CAST")
fun EarningHistoryCoroutine(repository: WalletServiceHolder, userId: String, page: Int, type: String): suspend FlowCollector<NetworkResponse<EarningHistory>>.() -> Unit =
    { (this as FlowCollector<NetworkResponse<*>>).earningHistory(repository, userId, page, type) }
