package ui.dailyrewards.viewmodel

import app.network.continuations.ClaimDailyRewardsContinuation
import app.util.UserData
import com.velvalin.freemoney.pro.model.NetworkResponse
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal suspend fun DailyRewardsViewModel.claimDailyReward() {
    flow(ClaimDailyRewardsContinuation(dailyRewardsRepository)).flowOn(dailyRewardsRepository.dispatcher).collect {
        if (it is NetworkResponse.Success) {
            // The balance is refreshed only on success and before the result is published.
            // Failures are published without a refresh.
            UserData.refreshUserBalance()
        }
        claimResultLiveData.value = it
    }
}
