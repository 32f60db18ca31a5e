package app.network.continuations

import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.network.request.LoginRequestBody
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetworkResponse<*>>.login(
    repository: AuthenticationServiceHolder,
    loginRequest: LoginRequestBody
) {
    // Emits loading, then whatever safeApiCall returns, in that order for every collection.
    emit(NetworkResponse.loading())

    val response =
        safeApiCall(repository.dispatcher) { repository.service.logIn(loginRequest) }

    emit(response)
}
