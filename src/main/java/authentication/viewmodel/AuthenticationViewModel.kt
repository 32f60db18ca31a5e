/*
 * Holds the state of a phone-number sign-in: the number, OTP, device id and referral that login
 * and signup send, plus a countdown to when the OTP may be resent. sendOtp stores the number and,
 * on success, the server's resend time, which startResendTimer turns into a countdown on
 * timerLabel; restoreArguments refills the same fields from a Bundle. The login and signup
 * extensions pass a successful response to saveSession and then setAnalyticsUserId, and post every
 * response on their result events.
 */
package authentication.viewmodel

import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.UserViewModel
import app.network.continuations.AuthenticationServiceHolder
import app.network.continuations.SendOtpCoroutine
import app.util.AppUtils
import app.util.SingleLiveEvent
import app.util.UserSession
import app.util.fetchDeviceId
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.model.OtpModel
import com.velvalin.freemoney.pro.model.ReferralValidityModel
import com.velvalin.freemoney.pro.model.UserResponseModel
import com.velvalin.freemoney.pro.network.request.OtpRequestBody
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class AuthenticationViewModel constructor(
    val authenticationRepository: AuthenticationServiceHolder
) : UserViewModel() {
    @JvmField
    val timerLabel: MutableLiveData<String> = SingleLiveEvent()
    private var resendTimer: CountDownTimer? = null
    @JvmField
    val loginResult = SingleLiveEvent<NetworkResponse<UserResponseModel>>()
    @JvmField
    val otpResult = SingleLiveEvent<NetworkResponse<OtpModel>>()
    @JvmField
    val signUpResult = SingleLiveEvent<NetworkResponse<UserResponseModel>>()
    @JvmField
    var resendOtpAt: Long = 0L
    @JvmField
    var isLoading = false
    @JvmField
    var referralValidity: ReferralValidityModel? = null
    @JvmField
    var phoneNumber = ""
    /**
     * Empty until the fetchDeviceId callback in init runs; login and signup send whatever it holds
     * at that moment.
     */
    var deviceId = ""
    /**
     * Filled only by restoreArguments here; signup sends it, while login takes its own otp
     * parameter.
     */
    @JvmField
    var otp = ""

    init {
        UserSession.newUser = false
        // The referral link validated at the start, until a sheet's arguments bring another.
        referralValidity = UserSession.referral
        viewModelScope.launch {
            fetchDeviceId {
                deviceId = it
            }
        }
    }

    /**
     * Tokens and user are saved independently; walletId, the profile fields and loggedIn are
     * written only when the response carries a user, so a tokens-only response does not set
     * loggedIn.
     */
    fun saveSession(userResponse: NetworkResponse.Success<UserResponseModel>) {
        val authTokens = userResponse.value.tokens
        val user = userResponse.value.user
        val walletId = userResponse.value.walletId
        if (authTokens != null) {
            UserSession.accessToken = authTokens.accessToken
            UserSession.refreshToken = authTokens.refreshToken
        }
        if (user != null) {
            UserSession.userId = user.userId
            UserSession.fullName = user.fullName
            UserSession.email = user.email
            UserSession.phoneNumber = user.phoneNumber
            UserSession.newUser = false
            UserSession.walletId = walletId
            UserSession.loggedIn = true
        }
    }

    fun setAnalyticsUserId() {
        // Called after saveSession, so it sees the user just stored; with no logged-in session
        // neither Firebase Analytics nor Crashlytics gets an id.
        if (UserSession.isLoggedIn()) {
            val analytics = Firebase.analytics
            analytics.setUserId(UserSession.userId)

            val crashlytics = Firebase.crashlytics
            crashlytics.setUserId(UserSession.userId)
        }
    }

    fun sendOtp(phoneNumber: String) {
        this.phoneNumber = phoneNumber
        viewModelScope.launch {

            val body = OtpRequestBody(phoneNumber)
            SendOtpCoroutine(authenticationRepository, body)
                .flow()
                .flowOn(authenticationRepository.dispatcher)
                .collect(object : FlowCollector<NetworkResponse<OtpModel>> {
                    override suspend fun emit(value: NetworkResponse<OtpModel>) {
                        // On success the countdown starts before otpResult is posted; failures and
                        // other states are posted without touching the timer.
                        if (value is NetworkResponse.Success) {
                            resendOtpAt = value.value.resendSmsAt
                            startResendTimer()
                        }
                        otpResult.value = value
                    }
                })
        }
    }

    // resendOtpAt is an epoch time in seconds
    fun startResendTimer() {
        val currentTimeMillis = System.currentTimeMillis()
        // Converts seconds to milliseconds before subtracting: resendOtpAt 1,000,060 and now
        // 1,000,000,000 ms give 60,000 ms, about 60 ticks; a time already past gives zero or less.
        val totalTimeForTimer = resendOtpAt * 1000 - currentTimeMillis
        if (totalTimeForTimer > 0) {
            // Cancelling first keeps a replaced timer from writing to timerLabel alongside the new
            // one.
            resendTimer?.cancel()
            resendTimer = object : CountDownTimer(totalTimeForTimer, 1000) {
                override fun onTick(millis: Long) {
                    val timeFormatted = AppUtils.formatTime(millis)
                    timerLabel.value = timeFormatted
                }

                override fun onFinish() {
                    timerLabel.value = ""
                }
            }
            resendTimer?.start()
        } else {
            timerLabel.value = ""
        }
    }

    fun restoreArguments(arguments: Bundle?) {
        val referralValidityModel =
            arguments?.getParcelable<ReferralValidityModel>("REFERRAL_VALIDITY_MODEL")
        val mobileNumber = arguments?.getString("MOBILE_NUMBER")
        val otp = arguments?.getString("OTP")
        // Bundle.getLong returns 0 for a missing key, so any non-null bundle yields a value here,
        // and 0 makes startResendTimer clear the label.
        val resendOtpAfterSeconds = arguments?.getLong("RESEND_OTP_AFTER_SECONDS")

        // Absent values, and empty strings for the number and OTP, leave the current fields
        // unchanged; a null bundle changes nothing.
        referralValidityModel?.let { referralValidity = it }
        mobileNumber?.let {
            if (it.isNotEmpty()) phoneNumber = it
        }
        otp?.let {
            if (it.isNotEmpty()) this.otp = it
        }
        resendOtpAfterSeconds?.let {
            resendOtpAt = it
            startResendTimer()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the countdown so it does not keep posting to timerLabel after the ViewModel is
        // cleared.
        resendTimer?.cancel()
    }
}
