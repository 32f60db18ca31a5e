/*
 * Loads the minimum payout as a flow on the wallet repository's dispatcher and posts every result,
 * success or failure, to minPayoutResult. On success it stores the model and rewrites the first
 * element of balanceAndMinPayout, keeping the balance half.
 */
package wallet

import app.network.continuations.MinPayoutCoroutine
import app.util.UserSession
import app.util.getUserId
import com.velvalin.freemoney.pro.model.NetworkResponse
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MinPayoutLoader(
    private val viewModel: HistoryViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The form the fragments start it in: with the completion launch hands a started block. */
    constructor(viewModel: HistoryViewModel, completion: Continuation<Unit>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val repository = viewModel.walletRepository
        flow(MinPayoutCoroutine(repository, UserSession.getUserId()))
            .flowOn(repository.dispatcher)
            .collect {
                if (it is NetworkResponse.Success) {
                    viewModel.minPayoutModel = it.value
                    // A null pair stays null; otherwise the minimum payout is truncated to an Int,
                    // e.g. 5.75 gives 5, and a null amount counts as 0.
                    viewModel.balanceAndMinPayout.value = viewModel.balanceAndMinPayout.value?.let { balanceAndMinPayout ->
                        Pair(
                            first = (viewModel.minPayoutModel.minimumPayout.amount ?: 0.0).toInt(),
                            second = balanceAndMinPayout.second
                        )
                    }
                }
                // Posted after the pair update, on failure as well.
                viewModel.minPayoutResult.postValue(it)
            }
    }
}
