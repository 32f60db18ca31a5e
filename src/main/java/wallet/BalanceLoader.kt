/*
 * Loads the user's balance as a flow on the wallet repository's dispatcher and posts every result
 * to balanceResult. On success it starts a minimum-payout load, stores the balance and conversion
 * rate, updates the balance half of balanceAndMinPayout and saves the amount in UserSession.
 */
package wallet

import androidx.lifecycle.viewModelScope
import app.network.continuations.BalanceCoroutine
import app.util.UserSession
import app.util.getUserId
import com.velvalin.freemoney.pro.model.NetworkResponse
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class BalanceLoader(
    private val viewModel: HistoryViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The form the fragments start it in: with the completion launch hands a started block. */
    constructor(viewModel: HistoryViewModel, completion: Continuation<Unit>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val repository = viewModel.walletRepository
        flow(BalanceCoroutine(repository, UserSession.getUserId()))
            .flowOn(repository.dispatcher)
            .collect { result ->
                viewModel.balanceResult.postValue(result)
                if (result is NetworkResponse.Success) {
                    // Refresh the minimum payout once the balance is known
                    viewModel.viewModelScope.launch { MinPayoutLoader(viewModel)() }
                    viewModel.usersBalance = result.value
                    viewModel.conversionRate = result.value.conversionRate
                    // A null pair stays null; otherwise the first element is kept and the second
                    // becomes the balance truncated toward zero, e.g. 12.9 gives 12, with a null
                    // amount counted as 0.
                    viewModel.balanceAndMinPayout.value = viewModel.balanceAndMinPayout.value?.let {
                        Pair(
                            first = it.first,
                            second = (viewModel.usersBalance.balance.amount ?: 0.0).toInt()
                        )
                    }
                    UserSession.setWalletBalance(result.value.balance.amount.toString())
                }
            }
    }
}
