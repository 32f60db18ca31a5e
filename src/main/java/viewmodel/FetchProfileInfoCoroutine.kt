package viewmodel

import kotlinx.coroutines.CoroutineScope
import viewmodels.ProfileViewModel2
import kotlin.coroutines.Continuation

/**
 * Launch block of the profile dashboard: fetches the profile info into the view model.
 */
class FetchProfileInfoCoroutine(
    private val viewModel: ProfileViewModel2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchProfileInfo()
    }
}
