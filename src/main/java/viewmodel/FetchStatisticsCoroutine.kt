/*
 * Implements suspend (CoroutineScope) -> Unit. invoke ignores the scope and the completion and
 * only awaits viewModel.fetchStatistics(), which stops early when the coins answer is not a
 * success.
 */
package viewmodel

import kotlinx.coroutines.CoroutineScope
import viewmodels.ProfileStatsViewModel
import kotlin.coroutines.Continuation

/**
 * Launch block of the profile dashboard: fetches coins earned, INR earned, offers tried and
 * referrals into the view model.
 */
class FetchStatisticsCoroutine(
    private val viewModel: ProfileStatsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchStatistics()
    }
}
