/*
 * Runs the daily reward claim on the repository dispatcher. On success it refreshes the user
 * balance, and it then posts each response to claimResultLiveData.
 */
package ui.dailyrewards.viewmodel

import app.network.continuations.ClaimDailyRewardsContinuation
import app.util.UserData
import com.velvalin.freemoney.pro.model.NetworkResponse
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal suspend fun DailyRewardsViewModel.claimDailyReward() {
    flow(ClaimDailyRewardsContinuation(dailyRewardsRepository)).flowOn(dailyRewardsRepository.dispatcher).collect {
        if (it is NetworkResponse.Success) {
            UserData.refreshUserBalance()
        }
        claimResultLiveData.value = it
    }
}

/** The claim as a coroutine block, as the Claim button launches it in the view model's scope. */
class ClaimDailyRewardContinuation(
    private val viewModel: DailyRewardsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, so the claim runs in whatever scope invokes this block.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.claimDailyReward()
}
