package app.network.continuations

import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.network.request.SignUpRequestBody
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AuthenticationServiceHolder.signupFlow(
    body: SignUpRequestBody,
    collector: FlowCollector<NetworkResponse<*>>
) {
    collector.emit(NetworkResponse.loading())
    // Suspends until sign-up finishes on the holder's dispatcher, then emits that result.
    collector.emit(safeApiCall(dispatcher) { service.signUp(body) })
}
