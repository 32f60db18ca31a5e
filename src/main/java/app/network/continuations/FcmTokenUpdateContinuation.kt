/*
 * Uploads an FCM token body and reports progress through a flow. It emits loading, then the
 * safeApiCall result for the service's updateFcmToken on the repository's dispatcher. The
 * Flow-returning overload builds a cold flow, so nothing runs until that flow is collected.
 */
package app.network.continuations

import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.network.repository.AuthenticationRepository
import com.velvalin.freemoney.pro.network.request.UpdateFcmTokenBody
import kotlinx.coroutines.flow.FlowCollector
import com.velvalin.freemoney.pro.model.TokenModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

suspend fun FlowCollector<NetworkResponse<Any?>>.updateFcmToken(
    authenticationRepository:  AuthenticationRepository,
    fcmTokenBody: UpdateFcmTokenBody
) {
    emit(
        value = NetworkResponse.loading()
    )
    // The body is captured by the lambda and reaches the service unchanged; the result is emitted
    // as the second and last value.
    emit(
        value = safeApiCall(
            dispatcher = authenticationRepository.dispatcher,
            networkCall = { authenticationRepository.service.updateFcmToken(fcmTokenBody)},
        )
    )
}

/** The FCM token upload as the dashboard collects it: authRepository.updateFcmToken(body). */
@Suppress("UNCHECKED_CAST")
fun AuthenticationServiceHolder.updateFcmToken(body: UpdateFcmTokenBody): Flow<NetworkResponse<TokenModel>> =
    flow { (this as FlowCollector<NetworkResponse<Any?>>).updateFcmToken(this@updateFcmToken, body) }
