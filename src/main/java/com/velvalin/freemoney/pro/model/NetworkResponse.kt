/*
 * Wrappers for the result of a call: screens observe one NetworkResponse or LocalResponse value at
 * a time and switch on its subclass. Because T is covariant, Loading and the error cases typed
 * with Nothing fit a response of any type.
 */
package com.velvalin.freemoney.pro.model

/** The result of one network call as the screens observe it. */
sealed class NetworkResponse<out T> {
    data class Success<out T>(val value: T) : NetworkResponse<T>()
    object Loading : NetworkResponse<Nothing>()
    data class NetworkError<out T>(val code: Int? = null, val error: ErrorResponse? = null) : NetworkResponse<T>()
    data class EmptyResponseError<out T>(val message: String? = null) : NetworkResponse<T>()
    data class AccessBlockedError<out T>(val message: String? = null, val response: ErrorCodeResponse? = null) :
        NetworkResponse<T>()

    companion object {
        @JvmStatic fun loading(): NetworkResponse<Nothing> = Loading
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun <T> success(value: T?): NetworkResponse<T> = Success(value as T)
        /**
         * JvmOverloads gives Java three forms: no arguments, code only, and code with body.
         */
        @JvmStatic @JvmOverloads
        fun networkError(code: Int? = null, error: ErrorResponse? = null): NetworkResponse<Nothing> = NetworkError(code, error)
        @JvmStatic @JvmOverloads
        fun emptyBodyError(message: String? = null): NetworkResponse<Nothing> = EmptyResponseError(message)
        @JvmStatic
        fun accessBlockedError(message: String?, response: ErrorCodeResponse?): NetworkResponse<Nothing> =
            AccessBlockedError(message, response)
        /**
         * Built without a body: it carries no message and errorCode -1 in place of a server code.
         */
        @JvmStatic fun sessionExpiredError(): NetworkResponse<Nothing> = AccessBlockedError(null, ErrorCodeResponse(-1))
    }
}

/** Error body of a failed call: {"error": "..."}; the referral validation's also has an errorCode. */
data class ErrorResponse @JvmOverloads constructor(val error: String? = null, val errorCode: Int = 0)

/** Body of a 403: {"errorCode": 1003}. */
data class ErrorCodeResponse(val errorCode: Int? = null)

/** Result of work done on the device (dynamic links), observed like NetworkResponse. */
sealed class LocalResponse<out T> {
    data class Success<out T>(val data: T) : LocalResponse<T>()
    data class Error(val message: String? = null) : LocalResponse<Nothing>()
    object Loading : LocalResponse<Nothing>()

    companion object {
        @JvmStatic fun <T> success(data: T): LocalResponse<T> = Success(data)
        /**
         * Generic only so Java callers can assign it to any LocalResponse<T>; the value is always
         * an Error, typed with Nothing.
         */
        @JvmStatic @JvmOverloads fun <T> error(message: String? = null): LocalResponse<T> = Error(message)
        @JvmStatic fun <T> loading(): LocalResponse<T> = Loading
    }
}
