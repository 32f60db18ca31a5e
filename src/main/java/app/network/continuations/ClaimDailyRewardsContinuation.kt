/*
 * Runs the daily-reward claim as a flow body. It emits a loading state, then the result of
 * safeApiCall, which gets the repository's dispatcher and the service call.
 * ClaimDailyRewardsContinuation wraps this as a lambda that callers pass to flow.
 */
package app.network.continuations

import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.network.repository.DailyRewardsRepository
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetworkResponse<Unit>>.claimDailyRewards(
    repository: DailyRewardsRepository,
) {
    // Loading is emitted before the call, so collectors see it before any result.
    emit(NetworkResponse.loading())
    val response = safeApiCall(repository.dispatcher) { repository.service.claimDailyReward() }
    emit(response)
}

/** The network function as callers start it: flow(ClaimDailyRewardsContinuation(repository)). */
fun ClaimDailyRewardsContinuation(repository: DailyRewardsRepository): suspend FlowCollector<NetworkResponse<Unit>>.() -> Unit =
    { claimDailyRewards(repository) }
