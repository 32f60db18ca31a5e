/*
 * Logs a user in. LoginCoroutine keeps the holder and request body, and each flow() call builds a
 * cold flow that emits loading, then the result of logIn run through safeApiCall on the holder's
 * dispatcher.
 */
package app.network.continuations

import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.network.request.LoginRequestBody
import kotlinx.coroutines.flow.FlowCollector
import com.velvalin.freemoney.pro.model.UserResponseModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

suspend fun FlowCollector<NetworkResponse<*>>.login(
    repository: AuthenticationServiceHolder,
    loginRequest: LoginRequestBody
) {
    emit(NetworkResponse.loading())

    val response =
        safeApiCall(repository.dispatcher) { repository.service.logIn(loginRequest) }

    emit(response)
}

/** The login call as callers start it: LoginCoroutine(repository, body).flow(). */
class LoginCoroutine(private val repository: AuthenticationServiceHolder, private val body: LoginRequestBody) {
    /**
     * No request is sent until the returned flow is collected, and each collection sends the same
     * body again.
     */
    @Suppress("UNCHECKED_CAST")
    fun flow(): Flow<NetworkResponse<UserResponseModel>> =
        flow { (this as FlowCollector<NetworkResponse<*>>).login(repository, body) }
}
