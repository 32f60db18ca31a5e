/*
 * Runs MarkOngoingContinuation as a flow on the repository's dispatcher and sets each emitted
 * result into postbackResult, suspending until the flow completes.
 */
package offerdetails

import app.network.continuations.MarkOngoingContinuation
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MarkOngoingCoroutine(
    private val viewModel: OfferDetailsViewModel,
    private val requestJson: String
) {
    suspend operator fun invoke() {
        val repository = viewModel.offersRepository
        flow(MarkOngoingContinuation(repository, requestJson))
            .flowOn(repository.dispatcher)
            .collect {
                viewModel.postbackResult.value = it
            }
    }
}
