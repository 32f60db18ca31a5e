/*
 * Builds a flow for the daily-reward status that first emits a loading response and then the
 * result of safeApiCall, which wraps the service call and runs it on the repository's dispatcher.
 * The builder function casts the typed collector so the untyped fetch can emit into it, and
 * getRewardStatus passes its own receiver in as the repository.
 */
package app.network.continuations

import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.network.repository.DailyRewardsRepository
import app.util.safeApiCall
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.velvalin.freemoney.pro.model.DailyRewardStatusModel

suspend fun FlowCollector<NetworkResponse<Any?>>.fetchDailyRewardsStatus(
    repository: DailyRewardsRepository
) {
    emit(NetworkResponse.loading())
    emit(
        safeApiCall(repository.dispatcher) {
            repository.service.getDailyRewardStatus()
        }
    )
}

/** The network function as callers start it: flow(DailyRewardsStatusContinuation(repository)). */
@Suppress("UNCHECKED_CAST")
fun DailyRewardsStatusContinuation(repository: DailyRewardsRepository): suspend FlowCollector<NetworkResponse<DailyRewardStatusModel>>.() -> Unit =
    { (this as FlowCollector<NetworkResponse<Any?>>).fetchDailyRewardsStatus(repository) }

/** The daily-reward status as a flow of its own (the dashboard's reward timer). */
fun DailyRewardServiceHolder.getRewardStatus(): Flow<NetworkResponse<DailyRewardStatusModel>> =
    flow(DailyRewardsStatusContinuation(this))
