/*
 * Plain data classes whose properties form the request payloads. Parameters with defaults may be
 * omitted by callers, so those fields are null unless set.
 */
package com.velvalin.freemoney.pro.network.request

// Request bodies (sent as JSON).
data class OtpRequestBody(val phoneNumber: String)
data class LoginRequestBody(val phoneNumber: String, val otp: Int, val deviceId: String? = null)
/**
 * first_name and last_name keep snake case while the other properties are camel case. If keys are
 * taken from property names, renaming these changes the payload.
 */
data class SignUpRequestBody(
    val phoneNumber: String,
    val otp: Int,
    val first_name: String,
    val last_name: String,
    val email: String? = null,
    val referralCode: String? = null,
    val deviceId: String? = null
)
data class UpdateFcmTokenBody(val fcmToken: String)
data class RefreshTokenBody(val refreshToken: String?)
data class OfferRequest(val offerId: Int, val rewardId: Int)
/**
 * Same pair as OfferRequest plus a Long timestamp; its unit is whatever the caller passes.
 */
data class OfferRequestWithDate(val offerId: Int, val rewardId: Int, val timestamp: Long)
