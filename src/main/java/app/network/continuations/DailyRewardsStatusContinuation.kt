package app.network.continuations

import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.network.repository.DailyRewardsRepository
import app.util.safeApiCall
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collection emits exactly two values: loading first, then the safeApiCall result.
 */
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
