/*
 * Backs the referral screens by collecting the repository's flows for the user's referral code,
 * their referrals, or a newly generated code, and setting each emitted response on private
 * LiveData that is exposed read-only. Code results from both fetching and generating go to the
 * same state, and a success is also cached in referralCode. Link-generation results arrive from
 * outside through linkState, and copying the code logs an analytics event tagged with the user id.
 */
package app.referral

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import analytics.AnalyticsTracker
import app.base.UserViewModel
import app.network.continuations.ReferralServiceHolder
import app.network.continuations.generateReferralCode
import app.network.continuations.getReferralCode
import app.network.continuations.getReferrals
import app.util.UserSession
import app.util.getUserId

import com.velvalin.freemoney.pro.model.LocalResponse
import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.model.ReferAndEarnEnum
import com.velvalin.freemoney.pro.model.ReferralCodeModel
import com.velvalin.freemoney.pro.model.ReferralsModel

import kotlinx.coroutines.launch

class ReferralViewModel(private val repository: ReferralServiceHolder) :
    UserViewModel() {

    /**
     * Shared by getReferralCode and generateReferralCode, so observers get whichever flow emitted
     * most recently.
     */
    private val referralCodeState: MutableLiveData<NetworkResponse<ReferralCodeModel>> =
        MutableLiveData<NetworkResponse<ReferralCodeModel>>()
    val referralCodeStateLive: LiveData<NetworkResponse<ReferralCodeModel>> =
        referralCodeState

    /**
     * Null until the first success; error or loading emissions leave the previous code in place.
     */
    var referralCode: ReferralCodeModel? = null

    private val referralsState: MutableLiveData<NetworkResponse<ReferralsModel>> =
        MutableLiveData<NetworkResponse<ReferralsModel>>()
    @JvmField
    val referralsStateLive: LiveData<NetworkResponse<ReferralsModel>> =
        referralsState

    /**
     * Kept public and mutable because ReferralLinkCallback posts into it directly.
     */
    val linkState = MutableLiveData<LocalResponse<String>>()
    val linkStateLive: LiveData<LocalResponse<String>> = linkState

    fun logReferralCodeCopied() {
        val userId: String = UserSession.getUserId()
        val bundle = Bundle()
        bundle.putString("user_id", userId)
        AnalyticsTracker.analytics.logEvent("referral_code_copied", bundle)
    }

    /** The view-referrals screen's name for the copy event. */
    fun onCopyClicked() = logReferralCodeCopied()

    /** The referral screen's name for [getReferralCode]. */
    fun fetchReferralCode() = getReferralCode()

    fun getReferralCode() {
        viewModelScope.launch {
            // A guest gets no request, and referralCodeState keeps its current value.
            if (UserSession.isLoggedIn() == false) {
                return@launch
            }

            // Every emission is forwarded, not only successes; assigning value directly works
            // because viewModelScope runs on the main dispatcher.
            repository.getReferralCode().collect { response ->
                if (response is NetworkResponse.Success<*>) {
                    referralCode = response.value as ReferralCodeModel?
                }
                referralCodeState.value = response
            }
        }
    }

    /**
     * Unlike getReferralCode, this sends the request without checking that a user is logged in.
     */
    fun fetchReferrals() {
        viewModelScope.launch {
            repository.getReferrals().collect { response ->
                referralsState.value = response
            }
        }
    }

    /**
     * Runs without a login check, and a success replaces the cached referralCode.
     */
    fun generateReferralCode() {
        viewModelScope.launch {
            repository.generateReferralCode().collect { response ->
                if (response is NetworkResponse.Success<*>) {
                    referralCode = response.value as ReferralCodeModel?
                }
                referralCodeState.value = response
            }
        }
    }

    @JvmField
    var shownReferralCode: String? = null
    /**
     * Written only through setReferAndEarnType, since the property setter is private.
     */
    var referAndEarnType: ReferAndEarnEnum? = null
        private set

    /** Whether a user is logged in: the screen asks a guest to log in first. */
    val loggedInLive: LiveData<Boolean> = loggedIn


    fun setReferAndEarnType(enumValue: ReferAndEarnEnum) {
        referAndEarnType = enumValue
    }
}
