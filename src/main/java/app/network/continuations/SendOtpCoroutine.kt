/*
 * Sends an OTP request as a cold flow: SendOtpCoroutine keeps the holder and request body, and
 * each collection of flow() calls sendOtpFlow, which emits a loading response and then the wrapped
 * service.sendOtp result.
 */
package app.network.continuations

import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.network.request.OtpRequestBody
import kotlinx.coroutines.flow.FlowCollector
import com.velvalin.freemoney.pro.model.OtpModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal suspend fun AuthenticationServiceHolder.sendOtpFlow(
    body: OtpRequestBody,
    collector: FlowCollector<NetworkResponse<*>>
) {
    collector.emit(NetworkResponse.loading())
    collector.emit(safeApiCall(dispatcher) { service.sendOtp(body) })
}

/** The OTP request as callers start it: SendOtpCoroutine(repository, body).flow(). */
class SendOtpCoroutine(private val repository: AuthenticationServiceHolder, private val body: OtpRequestBody) {
    /**
     * The cast widens the typed collector for sendOtpFlow; erased generics leave it unchecked at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    fun flow(): Flow<NetworkResponse<OtpModel>> =
        flow { repository.sendOtpFlow(body, this as FlowCollector<NetworkResponse<*>>) }
}
