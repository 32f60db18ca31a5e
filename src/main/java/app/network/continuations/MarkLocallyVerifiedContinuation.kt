/*
 * Sends a caller-supplied string to the offers service's local-verify call and reports to a flow:
 * first a loading state, then the safeApiCall result. MarkLocallyVerifiedContinuation wraps this
 * as a lambda that callers pass to flow.
 */
package app.network.continuations

import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.network.repository.OffersRepository
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun FlowCollector<NetworkResponse<Unit>>.markLocallyVerified(
    repository: OffersRepository, body: String,
) {
    emit(NetworkResponse.loading())
    // The string is sent unchanged as a text/plain body, even when it holds JSON.
    val response = safeApiCall(repository.dispatcher) {
        repository.service.verifyLocalSignal(
            body.toRequestBody("text/plain".toMediaType())
        )
    }
    emit(response)
}

/** The network function as callers start it: flow(MarkLocallyVerifiedContinuation(repository, json)). */
fun MarkLocallyVerifiedContinuation(repository: OffersRepository, body: String): suspend FlowCollector<NetworkResponse<Unit>>.() -> Unit =
    { markLocallyVerified(repository, body) }
