package wallet

import app.network.continuations.WalletTransactionHistoryContinuation
import app.util.UserSession
import com.velvalin.freemoney.pro.model.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class TransactionHistoryLoader(
    private val viewModel: HistoryViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val repository = viewModel.walletRepository
        flow(WalletTransactionHistoryContinuation(repository, UserSession.userId, viewModel.transactionPage))
            .flowOn(repository.dispatcher)
            .collect {
                // The page advances only on success, so a failed request is retried with the same
                // page; results are appended to transactionHistory.
                if (it is NetworkResponse.Success) {
                    viewModel.transactionPage++
                    viewModel.transactionHistory.addAll(it.value)
                }
                viewModel.transactionHistoryResult.postValue(it)
            }
    }
}
