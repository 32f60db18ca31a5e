/*
 * Adds login to AuthenticationViewModel: it sends the stored phoneNumber and deviceId with the
 * given otp, collects the login flow on the repository dispatcher and posts every emission to
 * loginResult.
 */
@file:JvmName("LoginCoroutine")

package authentication.viewmodel

import androidx.lifecycle.viewModelScope
import app.network.NetworkConstants
import app.network.continuations.LoginCoroutine
import app.util.AccountDialogs
import com.velvalin.freemoney.pro.model.ErrorResponse
import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.model.UserResponseModel
import com.velvalin.freemoney.pro.network.request.LoginRequestBody
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

fun AuthenticationViewModel.login(otp: String) {
    viewModelScope.launch {
        // runCatching wraps both building the request and collecting the flow, so a non-numeric
        // otp such as "12a4", or an exception during collection, ends in onFailure and posts the
        // default error message.
        runCatching {

            // The otp used here is the parameter, not the property that signup uses.
            val requestBody = LoginRequestBody(
                phoneNumber = phoneNumber,
                otp = otp.toInt(),
                deviceId = deviceId
            )
            LoginCoroutine(authenticationRepository, requestBody)
                .flow()
                .flowOn(authenticationRepository.dispatcher)
                .collect(object : FlowCollector<NetworkResponse<UserResponseModel>> {
                    override suspend fun emit(value: NetworkResponse<UserResponseModel>) {
                        // Loading values change no state but are still posted to loginResult.
                        if (value !is NetworkResponse.Loading) {
                            if (value is NetworkResponse.Success) {
                                isLoading = false
                                // Saved first so setAnalyticsUserId sees the new session.
                                saveSession(value)
                                setAnalyticsUserId()
                                AccountDialogs.onUserLoggedIn()
                            } else {
                                isLoading = false
                            }
                        }
                        loginResult.value = value
                    }
                })
        }.onFailure {
            isLoading = false
            val response = ErrorResponse(NetworkConstants.defaultErrorMessage)
            loginResult.value = NetworkResponse.NetworkError<UserResponseModel>(null, response)
        }
    }
}
