/*
 * Runs a suspending network call on the given dispatcher and maps its outcome to a
 * NetworkResponse, choosing the error kind from the HTTP status code. A 403 also parses an error
 * code from the body and updates UserSession flags before a response is chosen, so that branch has
 * side effects beyond its return value.
 */
package app.util

import app.network.NetworkConstants
import com.velvalin.freemoney.pro.model.ErrorCodeResponse
import com.velvalin.freemoney.pro.model.ErrorResponse
import com.velvalin.freemoney.pro.model.NetworkResponse
import com.google.gson.GsonBuilder
import retrofit2.HttpException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * Every Throwable from networkCall is turned into a NetworkResponse, so failures are never rethrown.
 */
suspend fun <T> safeApiCall(dispatcher: CoroutineContext, networkCall: suspend () -> T?): NetworkResponse<T & Any> {
    return withContext(dispatcher) {
        try {
            val result: T? = networkCall.invoke()
            NetworkResponse.success(result)
        } catch (t: Throwable) {
            // Only HttpException carries a status code; any other Throwable gives networkError with a null
            // code.
            t.printStackTrace()
            (t as? HttpException)?.let { error ->
                when (error.code()) {
                    // when branches are tried in order, so 204 and 419 map to emptyBodyError
                    // before the 201..502 range below could try to parse a body.
                    204, 419 -> {
                        NetworkResponse.emptyBodyError(NetworkConstants.emptyBodyMessage)
                    }
                    // The body is ignored and the default message is used.
                    404 -> {
                        NetworkResponse.networkError(error.code(), ErrorResponse(NetworkConstants.defaultErrorMessage))
                    }
                    403 -> {
                        // The result is nullable because Gson's fromJson can return null. A
                        // missing body, or any failure while reading or parsing it, falls back to
                        // an empty ErrorCodeResponse.
                        val response: ErrorCodeResponse? =
                            try {
                                val stringBody = error.response()?.errorBody()?.string()
                                if (stringBody == null) {
                                    ErrorCodeResponse()
                                } else {
                                    GsonBuilder().create().fromJson(stringBody, ErrorCodeResponse::class.java)
                                }
                            } catch (t: Throwable) {
                                t.printStackTrace()
                                ErrorCodeResponse()
                            }

                        // Code 1004 clears the session and sets force-update. Code 1003 only marks
                        // the user disabled and keeps the session. Any other value, including null
                        // and -1, clears the session and marks it expired.
                        when(response?.errorCode){
                            1004 -> {
                                UserSession.clearSession()
                                // Each flag is written only if it is not already set, so repeated
                                // 403s leave it unchanged.
                                if (!UserSession.isForceUpdate()){
                                    UserSession.setForceUpdate(true)
                                }
                            }
                            1003 -> {
                                if (!UserSession.isUserDisabled()){
                                    UserSession.setUserDisabled(true)
                                }
                            }
                            else -> {
                                UserSession.clearSession()
                                if (!UserSession.isSessionExpired()){
                                    UserSession.setSessionExpired(true)
                                }
                            }
                        }

                        when {
                            // Only errorCode -1 yields sessionExpiredError. Every other 403,
                            // including 1003 and 1004, yields accessBlockedError carrying the
                            // parsed response.
                            response?.errorCode == -1 -> NetworkResponse.sessionExpiredError()
                            else -> {
                                NetworkResponse.accessBlockedError(NetworkConstants.defaultErrorMessage, response)
                            }
                        }
                    }
                    in 201..502 -> {
                        val errorResponse =
                            try {
                                val stringBody = error.response()?.errorBody()?.string()
                                if (stringBody == null) {
                                    ErrorResponse(NetworkConstants.defaultErrorMessage)
                                } else {
                                    GsonBuilder().create().fromJson(stringBody, ErrorResponse::class.java)
                                }
                            } catch (t: Throwable) {
                                t.printStackTrace()
                                ErrorResponse(NetworkConstants.defaultErrorMessage)
                            }
                        NetworkResponse.networkError(error.code(), errorResponse)
                    }

                    else -> NetworkResponse.networkError(error.code(), ErrorResponse(NetworkConstants.defaultErrorMessage))
                }
            } ?: NetworkResponse.networkError(null, ErrorResponse(NetworkConstants.defaultErrorMessage))

        }
    }
}
