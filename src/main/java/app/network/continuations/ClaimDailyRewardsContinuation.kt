package app.network.continuations

import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.network.repository.DailyRewardsRepository
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetworkResponse>.claimDailyRewards(
    repository: DailyRewardsRepository,
) {
    emit(NetworkResponse.loading())
    // Every invocation sends a new claimDailyReward request, and loading always comes before its
    // result.
    val api = safeApiCall(repository.dispatcher) { repository.service.claimDailyReward() }
    emit(api)
}
