/*
 * Fetches the profile and four statistics through ProfileRepository and posts every answer to its
 * own LiveData. fetchProfileInfo and fetchStatistics are suspend functions that a caller launches.
 * Both go through collectInto, which collects a flow built from a repository call and copies a
 * successful profile into profileInfo.
 */
package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.UserViewModel
import app.network.continuations.fetchTotalOffersTried
import app.network.continuations.fetchTotalReferrals
import app.network.continuations.fetchTotalVelvalinEarned
import app.network.continuations.getProfileInfo
import app.network.continuations.getTotalInrEarned
import app.util.UserSession
import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.model.ProfileInfoModel
import com.velvalin.freemoney.pro.network.repository.ProfileRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Profile dashboard state. ProfileFragment observes, in this order: the login state, the profile
 * info, coins earned, INR earned, offers tried and referrals (ProfileDashboardCallback kinds 1-6).
 */
class ProfileStatsViewModel(val profileRepository: ProfileRepository) : UserViewModel() {
    @JvmField
    val loggedInState: LiveData<Boolean> = loggedIn

    @JvmField
    val profileInfoResponse = MutableLiveData<NetworkResponse<Any?>>()

    @JvmField
    val totalVelvalinEarnedResponse = MutableLiveData<NetworkResponse<Any?>>()

    @JvmField
    val totalInrEarnedResponse = MutableLiveData<NetworkResponse<Any?>>()

    @JvmField
    val totalOffersTriedResponse = MutableLiveData<NetworkResponse<Any?>>()

    @JvmField
    val totalReferralsResponse = MutableLiveData<NetworkResponse<Any?>>()

    /** The last profile shown; handed to the edit screen and replaced by its result. */
    @JvmField
    var profileInfo: ProfileInfoModel = ProfileInfoModel.DEFAULT

    suspend fun fetchProfileInfo() {
        collectInto(profileInfoResponse) { getProfileInfo(profileRepository) }
    }

    suspend fun fetchStatistics() {
        // The later statistics show them all on any answer: after a failed coins answer they would
        // hide its error, so they are asked for only once the coins came.
        val coins = collectInto(totalVelvalinEarnedResponse) { fetchTotalVelvalinEarned(profileRepository, UserSession.walletId.orEmpty()) }
        if (coins !is NetworkResponse.Success) return
        collectInto(totalInrEarnedResponse) { getTotalInrEarned(profileRepository) }
        collectInto(totalOffersTriedResponse) { fetchTotalOffersTried(profileRepository) }
        collectInto(totalReferralsResponse) { fetchTotalReferrals(profileRepository) }
    }

    /** Shows each answer of the block in target; returns the last. */
    private suspend fun collectInto(
        target: MutableLiveData<NetworkResponse<Any?>>,
        block: suspend FlowCollector<NetworkResponse<Any?>>.() -> Unit
    ): NetworkResponse<Any?>? {
        var last: NetworkResponse<Any?>? = null
        // collect suspends until its flow completes, which is why the statistics fetches run one
        // after another.
        flow(block).collect { value ->
            last = value
            // The identity check singles out the profile call. The model is stored before target
            // changes, so an observer that reads profileInfo on a Success sees the new model.
            if (target === profileInfoResponse && value is NetworkResponse.Success) {
                (value.value as? ProfileInfoModel)?.let { info -> profileInfo = info }
            }
            target.value = value
        }
        // Stays null when the block emitted nothing, which fetchStatistics treats like a failure.
        return last
    }
}
