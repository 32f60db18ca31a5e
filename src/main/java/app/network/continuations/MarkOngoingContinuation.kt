/*
 * Sends a caller-supplied string to the offers service's ongoing-signal call and reports to a
 * flow: first a loading state, then the safeApiCall result. MarkOngoingContinuation wraps this as
 * a lambda for flow.
 */
package app.network.continuations

import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.network.repository.OffersRepository
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun FlowCollector<NetworkResponse<Unit>>.markOngoing(
    repository: OffersRepository, body: String,
) {
    emit(NetworkResponse.loading())
    // The body goes out unchanged with a text/plain media type.
    val response = safeApiCall(repository.dispatcher) {
        repository.service.sendOngoingSignal(
            body.toRequestBody("text/plain".toMediaType())
        )
    }
    emit(response)
}

/** The network function as callers start it: flow(MarkOngoingContinuation(repository, json)). */
fun MarkOngoingContinuation(repository: OffersRepository, body: String): suspend FlowCollector<NetworkResponse<Unit>>.() -> Unit =
    { markOngoing(repository, body) }
