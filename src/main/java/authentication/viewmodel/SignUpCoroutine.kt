/*
 * Adds signup to AuthenticationViewModel: it sends the stored phoneNumber, otp and deviceId with
 * the profile fields and referral code, collects the signup flow on the repository dispatcher and
 * posts every emission to signUpResult.
 */
@file:JvmName("SignUpCoroutine")

package authentication.viewmodel

import androidx.lifecycle.viewModelScope
import app.network.NetworkConstants
import app.network.continuations.SignupCoroutine
import app.util.AccountDialogs
import com.velvalin.freemoney.pro.model.ErrorResponse
import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.model.UserResponseModel
import com.velvalin.freemoney.pro.network.request.SignUpRequestBody
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

fun AuthenticationViewModel.signup(
    referralCode: String,
    firstName: String,
    lastName: String,
    email: String
) {
    viewModelScope.launch {
        // Uses the otp property, not a parameter. An empty or non-numeric otp makes toInt()
        // throw; like login, that is reported as the default network error. Leading zeros are
        // dropped: "0123" becomes 123.
        val requestBody = runCatching {
            SignUpRequestBody(
                phoneNumber = phoneNumber,
                otp = otp.toInt(),
                first_name = firstName,
                last_name = lastName,
                email = email,
                referralCode = referralCode,
                deviceId = deviceId
            )
        }.getOrElse {
            val response = ErrorResponse(NetworkConstants.defaultErrorMessage)
            signUpResult.value = NetworkResponse.NetworkError<UserResponseModel>(null, response)
            // Ends only this coroutine, so no signup request is sent after the error is posted.
            return@launch
        }
        // Unlike login, only building the request is guarded; the collection below runs outside
        // runCatching.
        SignupCoroutine(authenticationRepository, requestBody)
            .flow()
            .flowOn(authenticationRepository.dispatcher)
            .collect(object : FlowCollector<NetworkResponse<UserResponseModel>> {
                override suspend fun emit(value: NetworkResponse<UserResponseModel>) {
                    // Unlike login, isLoading is not touched; Loading and error values go straight
                    // to signUpResult.
                    if (value is NetworkResponse.Success) {
                        // Saved before setAnalyticsUserId, which checks UserSession.isLoggedIn(),
                        // and before the result is posted, so observers of a success find the
                        // session already stored.
                        saveSession(value)
                        setAnalyticsUserId()
                        AccountDialogs.onUserLoggedIn()
                    }
                    signUpResult.value = value
                }
            })
    }
}
