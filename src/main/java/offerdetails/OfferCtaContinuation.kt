/*
 * Requests the call-to-action for a reward on the repository dispatcher. A successful reply is
 * stored as ctaResponse and is opened when it carries a URL. Every response, successful or not, is
 * then published to ctaResult.
 */
package offerdetails

import app.network.continuations.OfferCtaCoroutine
import com.velvalin.freemoney.pro.model.NetworkResponse
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal suspend fun OfferDetailsViewModel.offerCta(rewardId: Int) {
    val offerCtaContinuation = OfferCtaCoroutine(offersRepository, rewardId, gaId)
    flow(offerCtaContinuation).flowOn(offersRepository.dispatcher).collect { response ->
        when (response) {
            is NetworkResponse.Success -> {
                ctaResponse = response.value
                // An empty link would only fetch the CTA again, over and over.
                if (!response.value.url.isNullOrEmpty())
                    onCtaClicked()
            }
            else -> {}
        }
        ctaResult.value = response
    }
}
