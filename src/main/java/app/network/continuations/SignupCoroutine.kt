/*
 * Runs sign-up as a cold flow: SignupCoroutine holds the holder and request body, and every
 * collection of flow() calls signupFlow, which emits a loading response and then the
 * safeApiCall-wrapped service.signUp result.
 */
package app.network.continuations

import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.network.request.SignUpRequestBody
import kotlinx.coroutines.flow.FlowCollector
import com.velvalin.freemoney.pro.model.UserResponseModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal suspend fun AuthenticationServiceHolder.signupFlow(
    body: SignUpRequestBody,
    collector: FlowCollector<NetworkResponse<*>>
) {
    // Because the flow is cold, each new collector repeats this loading emission and the sign-up
    // request.
    collector.emit(NetworkResponse.loading())
    collector.emit(safeApiCall(dispatcher) { service.signUp(body) })
}

/** The sign-up call as callers start it: SignupCoroutine(repository, body).flow(). */
class SignupCoroutine(private val repository: AuthenticationServiceHolder, private val body: SignUpRequestBody) {
    @Suppress("UNCHECKED_CAST")
    fun flow(): Flow<NetworkResponse<UserResponseModel>> =
        flow { repository.signupFlow(body, this as FlowCollector<NetworkResponse<*>>) }
}
