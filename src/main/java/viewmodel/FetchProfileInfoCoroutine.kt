/*
 * Implements the suspend function type directly, so an instance can be handed to launch. invoke
 * ignores its scope and only awaits viewModel.fetchProfileInfo(), and the completion argument is
 * discarded.
 */
package viewmodel

import kotlinx.coroutines.CoroutineScope
import viewmodels.ProfileStatsViewModel
import kotlin.coroutines.Continuation

/**
 * Launch block of the profile dashboard: fetches the profile info into the view model.
 */
class FetchProfileInfoCoroutine(
    private val viewModel: ProfileStatsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchProfileInfo()
    }
}
