package app.network.continuations

import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.network.repository.AuthenticationRepository
import com.velvalin.freemoney.pro.network.request.UpdateFcmTokenBody
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetworkResponse<Any?>>.updateFcmToken(
    authenticationRepository:  AuthenticationRepository,
    fcmTokenBody: UpdateFcmTokenBody
) {
    // Loading is emitted before the request starts. The result is emitted only after the
    // suspending call returns.
    emit(
        value = NetworkResponse.loading()
    )
    // The request runs on the repository's dispatcher.
    emit(
        value = safeApiCall(
            dispatcher = authenticationRepository.dispatcher,
            networkCall = { authenticationRepository.service.updateFcmToken(fcmTokenBody)},
        )
    )
}
