/*
 * Fetches one user's balance. It emits a loading state first, then whatever safeApiCall returns
 * for the wallet service call run on the holder's dispatcher.
 */
package app.network.continuations

import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import com.velvalin.freemoney.pro.model.UsersBalance

/**
 * The star-projected receiver lets the typed builder below reuse this function. Generics are
 * erased, so the builder's cast is never checked at runtime.
 */
suspend fun FlowCollector<NetworkResponse<*>>.balance(
    repository: WalletServiceHolder,
    userId: String
) {
    emit(NetworkResponse.loading())
    val response =
        safeApiCall(repository.dispatcher) { repository.service.getBalance(userId) }
    emit(response)
}

/** The network function as callers start it: flow(BalanceCoroutine(repository, userId)). */
@Suppress("UNCHECKED_CAST")
fun BalanceCoroutine(repository: WalletServiceHolder, userId: String): suspend FlowCollector<NetworkResponse<UsersBalance>>.() -> Unit =
    { (this as FlowCollector<NetworkResponse<*>>).balance(repository, userId) }
