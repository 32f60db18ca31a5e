package app.network.continuations

import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.network.repository.WalletRepository
import kotlinx.coroutines.flow.FlowCollector
import com.velvalin.freemoney.pro.model.TransactionsHistory

/**
 * Emits a loading state, then one page of transactions; walletId and page pass to the service
 * unchanged.
 */
suspend fun FlowCollector<NetworkResponse<Any?>>.getTransactionHistory(
    walletRepository: WalletRepository,
    walletId: String,
    page: Int
) {
    emit(
        value = NetworkResponse.loading()
    )
    emit(
        value = safeApiCall(
            dispatcher = walletRepository.dispatcher,
            networkCall = { walletRepository.service.getTransactions(walletId,page)},
        )
    )
}

/** The network function as callers start it: flow(WalletTransactionHistoryContinuation(repository, walletId, page)). */
@Suppress("UNCHECKED_CAST")
fun WalletTransactionHistoryContinuation(repository: WalletRepository, walletId: String, page: Int): suspend FlowCollector<NetworkResponse<TransactionsHistory>>.() -> Unit =
    { (this as FlowCollector<NetworkResponse<Any?>>).getTransactionHistory(repository, walletId, page) }
