package wallet

import app.network.continuations.WalletTransactionHistoryContinuation
import app.util.UserSession
import app.util.getUserId
import com.velvalin.freemoney.pro.model.NetworkResponse
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class TransactionHistoryLoader(
    private val viewModel: HistoryViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The form the fragments start it in: with the completion launch hands a started block. */
    constructor(viewModel: HistoryViewModel, completion: Continuation<Unit>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val repository = viewModel.walletRepository
        flow(WalletTransactionHistoryContinuation(repository, UserSession.getUserId(), viewModel.transactionPage))
            .flowOn(repository.dispatcher)
            .collect {
                // The page advances only on success, so a failed request is retried with the same
                // page; results are appended to transactionHistory.
                if (it is NetworkResponse.Success) {
                    viewModel.transactionPage++
                    viewModel.transactionHistory.addAll(it.value)
                }
                // Set, not posted, as a quick answer would then drop the Loading that starts a reload
                // over (HistoryObserver).
                viewModel.transactionHistoryResult.value = it
            }
    }
}
