package app.network.continuations

import com.velvalin.freemoney.pro.model.NetworkResponse
import app.util.safeApiCall
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * A null json is sent as the text "null", since Kotlin's toString on null returns that.
 */
fun OffersServiceHolder.claimRetentionReward(json: String?): Flow<NetworkResponse<Unit>> = flow {
    // Loading goes out before the redeem request, and each collection sends a new request.
    emit(NetworkResponse.loading())

    // Wrap in safeApiCall
    emit(
        safeApiCall(dispatcher) {
            // The request JSON is sent as a plain-text body
            val claimBody = json.toString().toRequestBody("text/plain".toMediaType())

            service.redeemRetentionReward(claimBody)
        }
    )
}

/** The network function as callers start it: flow(ClaimRetentionRewardContinuation(repository, json)). */
fun ClaimRetentionRewardContinuation(repository: OffersServiceHolder, json: String): suspend FlowCollector<NetworkResponse<Unit>>.() -> Unit =
    { emitAll(repository.claimRetentionReward(json)) }
