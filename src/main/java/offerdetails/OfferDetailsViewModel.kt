/*
 * A view model for one offer's details screen. It loads the offer for a logged-in or a guest user
 * and derives the call-to-action button state and the offer state from four statuses: the offer
 * status, the user status, the postback reward status and the retention reward status. It turns a
 * call-to-action click into a UI action or a request: mark ongoing, mark locally verified or claim
 * the retention reward. Most methods read the shared offerDetails field, so they do nothing until
 * a load has succeeded. Results reach the UI only through the observable fields. offerId must be
 * set before loadOfferDetails, and getUserGaId makes sure gaId is filled before it loads.
 */
package offerdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.UserViewModel
import com.velvalin.freemoney.pro.model.CtaActions
import com.velvalin.freemoney.pro.model.CtaButtonState
import com.velvalin.freemoney.pro.model.CtaResponseModel
import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.model.OfferDetailsModel
import com.velvalin.freemoney.pro.model.OfferErrorType
import com.velvalin.freemoney.pro.model.OfferState
import com.velvalin.freemoney.pro.model.OfferStatus
import com.velvalin.freemoney.pro.model.OfferType
import com.velvalin.freemoney.pro.model.RetentionReward
import com.velvalin.freemoney.pro.model.RewardStatus
import com.velvalin.freemoney.pro.model.UserStatus
import com.velvalin.freemoney.pro.network.request.OfferRequest
import com.velvalin.freemoney.pro.network.request.OfferRequestWithDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.continuations.ClaimRetentionRewardContinuation
import app.network.continuations.GuestOfferDetailsCoroutine
import app.network.continuations.MarkLocallyVerifiedContinuation
import app.network.continuations.OfferDetailsCoroutine
import app.network.continuations.OffersServiceHolder
import app.util.AppUtils
import app.util.AccountDialogs
import app.util.SingleLiveEvent
import app.util.UserSession

class OfferDetailsViewModel(
    val offersRepository: OffersServiceHolder
) : UserViewModel() {
    /**
     * Must be set before loadOfferDetails, which returns without loading while this is null.
     */
    @JvmField
    var offerId: Int? = null
    /**
     * Replaced on each successful load and read by the click, check and claim methods, which
     * return or report false while it is null. A failed load keeps the previous value.
     */
    var offerDetails: OfferDetailsModel? = null
    /**
     * Only its url is read here: a null or empty url sends a click down the CtaDetailsCoroutine
     * path instead of the status-based handling.
     */
    @JvmField
    var ctaResponse: CtaResponseModel? = null
    /**
     * An empty value means it is not known yet, so getUserGaId fetches it before loading; any
     * other value makes getUserGaId load at once.
     */
    var gaId = ""
    /**
     * Besides carrying results, its current value is the in-flight guard in loadOfferDetails, so a
     * Loading value blocks new loads.
     */
    @JvmField
    val offerDetailsResult = MutableLiveData<NetworkResponse<OfferDetailsModel>>()
    @JvmField
    val postbackResult = SingleLiveEvent<NetworkResponse<Unit>>()
    /**
     * Its current value guards markLocallyVerified: Loading or Success blocks new requests, so
     * after one success no further verification is sent.
     */
    @JvmField
    val markVerifiedResult = SingleLiveEvent<NetworkResponse<Unit>>()
    /**
     * Receives every emission of each claim request, and each claimRetentionReward call starts a
     * new request.
     */
    @JvmField
    val claimRetentionResult = SingleLiveEvent<NetworkResponse<Unit>>()
    @JvmField
    val ctaResult = SingleLiveEvent<NetworkResponse<CtaResponseModel>>()
    /**
     * Written by onCtaClicked and handleRetentionReward to tell the screen what to show or open
     * after a click.
     */
    @JvmField
    val ctaActions = SingleLiveEvent<CtaActions>()
    /**
     * Written once per successful load, after the offer and reward statuses have been evaluated.
     */
    @JvmField
    val ctaButtonState = SingleLiveEvent<CtaButtonState>()
    @JvmField
    val offerErrorType = SingleLiveEvent<OfferErrorType>()
    /**
     * Written by loadOfferDetails and by isOfferAvailableToUser. The availability check can finish
     * after a load has set this, and then its value wins.
     */
    @JvmField
    val offerState = SingleLiveEvent<OfferState>()

    /**
     * The reaction is chosen first by whether the call-to-action response has a url, then by the
     * user status, then by the postback reward status. It does nothing until offerDetails is
     * loaded.
     */
    fun onCtaClicked() {
        val ctaUrl = ctaResponse?.url
        // Without a url the click only launches CtaDetailsCoroutine for the postback reward id. It
        // returns silently if the details or the reward id are missing.
        if (ctaUrl.isNullOrEmpty()) {
            val offerDetails = offerDetails ?: return
            val rewardId = offerDetails.postbackReward?.rewardId ?: return
            viewModelScope.launch(block = CtaDetailsCoroutine(this, rewardId))
            return
        }
        val offerDetails = offerDetails ?: return
        val postbackReward = offerDetails.postbackReward
        when (offerDetails.offer.userStatus) {
            UserStatus.ONGOING -> {
                // For a user already on the offer, a postback that is COMPLETED or SERVER_VERIFIED
                // moves the click on to the retention reward.
                when (postbackReward?.status) {
                    RewardStatus.COMPLETED,
                    RewardStatus.SERVER_VERIFIED -> {
                        handleRetentionReward(offerDetails.retentionReward)
                    }

                    else -> {
                        // Offers with no app package cannot be checked on the device, so the link
                        // opens directly.
                        if (offerDetails.offer.androidPackageName.isNullOrEmpty()) {
                            ctaActions.value = CtaActions.ACTION_OPEN_LINK
                            return
                        }
                        val rewardId = offerDetails.postbackReward.rewardId
                        // The link opens only when the device check fails. A passing check sets no
                        // action here.
                        // It sends the local verification instead.
                        checkLocallyVerified {
                            if (!it) ctaActions.value = CtaActions.ACTION_OPEN_LINK
                            else viewModelScope.launch { MarkLocallyVerifiedCoroutine(this@OfferDetailsViewModel, OfferRequest(offerDetails.offer.offerId, rewardId), offerDetails.offer)() }
                        }
                    }
                }
            }
            else -> {
                // For every other user status the click waits for the availability check. If the
                // offer is unavailable, nothing happens beyond the offerState that the check
                // itself sets.
                isOfferAvailableToUser {
                    if (!it) {
                        return@isOfferAvailableToUser
                    }
                    when (postbackReward?.status) {
                        // The first click on a NIL reward sends the offer and reward ids as JSON
                        // through MarkOngoingCoroutine.
                        RewardStatus.NIL -> {
                            val rewardId = postbackReward.rewardId
                            val offer = this.offerDetails?.offer ?: return@isOfferAvailableToUser
                            val request = OfferRequest(offer.offerId, rewardId)
                            viewModelScope.launch { MarkOngoingCoroutine(this@OfferDetailsViewModel, AppUtils.toJson(request))() }
                        }

                        // A reward that is already ONGOING passes the device check result to
                        // MarkOngoingCallback.
                        RewardStatus.ONGOING -> {
                            checkLocallyVerified(MarkOngoingCallback(this))
                        }

                        RewardStatus.COMPLETED -> {
                            handleRetentionReward(offerDetails.retentionReward)
                        }

                        RewardStatus.LOCKED -> {
                            ctaActions.value = CtaActions.ACTION_OFFER_LOCKED
                        }

                        // Any other status, such as SERVER_VERIFIED, LOCAL_VERIFIED or a missing
                        // postback reward, leaves the click without effect.
                        RewardStatus.EXPIRED,
                        RewardStatus.INVALID -> {
                            ctaActions.value = CtaActions.ACTION_OFFER_EXPIRED
                        }

                        else -> return@isOfferAvailableToUser
                    }
                }
            }
        }
    }

    /**
     * The callback may run after this method returns. In loadOfferDetails the VERIFY button state
     * is set before the check's result arrives.
     */
    fun checkLocallyVerified(callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            // The checks run on IO and the callback on the main thread. When offerDetails is null, it is
            // never called.
            val offerDetails = offerDetails ?: return@launch
            // Without a package name there is nothing to check on the device
            val packageName = offerDetails.offer.androidPackageName
            if (packageName.isNullOrEmpty()) {
                callback(true)
                return@launch
            }

            // Checks run in order: if the app is not installed the result is false, otherwise it
            // is whatever wasAppOpenedToday returns.
            val isInstalled = withContext(Dispatchers.IO) { AccountDialogs.isAppInstalled(packageName, false) }
            if (!isInstalled) {
                callback(false)
                return@launch
            }

            val wasOpenedToday = withContext(Dispatchers.IO) { AccountDialogs.wasAppOpenedToday(packageName) }
            callback(wasOpenedToday)
        }
    }

    /**
     * Maps the retention reward status to an action. A null retention reward does nothing. NIL,
     * LOCKED and INVALID all show the locked action, while ONGOING starts a claim.
     */
    fun handleRetentionReward(retentionReward: RetentionReward?) {
        retentionReward?.run {
            when (status) {
                RewardStatus.NIL,
                RewardStatus.LOCKED,
                RewardStatus.INVALID -> {
                    ctaActions.value = CtaActions.ACTION_OFFER_LOCKED
                }

                RewardStatus.EXPIRED -> {
                    ctaActions.value = CtaActions.ACTION_OFFER_EXPIRED
                }

                RewardStatus.COMPLETED -> {
                    ctaActions.value = CtaActions.ACTION_OFFER_COMPLETED
                }

                RewardStatus.ONGOING -> {
                    // Because run is inline, this return leaves handleRetentionReward itself when
                    // the details are missing.
                    val offerDetails = offerDetails ?: return
                    val offer = offerDetails.offer; val rewardId = this.rewardId
                    // The claim carries the click time in epoch milliseconds. Offers with a
                    // package name go through RetentionClaimCoroutine, and the others are claimed
                    // directly.
                    val request = OfferRequestWithDate(offer.offerId, rewardId, System.currentTimeMillis())
                    if (!offer.androidPackageName.isNullOrEmpty())
                        viewModelScope.launch(block = RetentionClaimCoroutine(this@OfferDetailsViewModel, request, offer))
                    else claimRetentionReward(request)
                }

                else -> {}
            }
        }
    }

    /**
     * One load runs at a time. Each emission of the flow is published to offerDetailsResult, but
     * only a Success also updates the details, the button, the offer state and the postback check.
     */
    fun loadOfferDetails() {
        if (offerDetailsResult.value is NetworkResponse.Loading) return
        val offerId = offerId ?: return
        // Marked at once, so a second call before the flow's own Loading (on view creation and
        // resume) is ignored too.
        offerDetailsResult.value = NetworkResponse.loading()
        viewModelScope.launch {
            // Logged-in users load through OfferDetailsCoroutine and others through
            // GuestOfferDetailsCoroutine. Both are collected on the repository's dispatcher.
            val result = if (UserSession.isLoggedIn()) flow(OfferDetailsCoroutine(offersRepository, offerId))
            else flow(GuestOfferDetailsCoroutine(offersRepository, offerId))
            // Emissions are handled in order. The state fields are updated before the emission is
            // published, so observers of offerDetailsResult see the new button and offer state.
            result.flowOn(offersRepository.dispatcher).collect {
                if (it is NetworkResponse.Success) {
                    this@OfferDetailsViewModel.offerDetails = it.value
                    this@OfferDetailsViewModel.offerDetails?.run {
                        // Example: an ACTIVE offer with user status ONGOING and a NIL postback
                        // gives SUBMIT_FORM for a CPL offer and INSTALL_NOW for any other offer
                        // type.
                        val ctaState = when (offer.status) {
                            OfferStatus.ACTIVE, -> {
                                when (offer.userStatus) {
                                    UserStatus.COMPLETED,
                                    UserStatus.EXPIRED,
                                    UserStatus.INVALID -> {
                                        CtaButtonState.HIDE
                                    }

                                    else -> when (postbackReward.status) {
                                        RewardStatus.COMPLETED,
                                        RewardStatus.SERVER_VERIFIED -> {
                                            // A missing retention reward hides the button here,
                                            // since only NIL or ONGOING retention can still be
                                            // redeemed.
                                            when (retentionReward?.status) {
                                                RewardStatus.NIL,
                                                RewardStatus.ONGOING -> CtaButtonState.REDEEM
                                                else -> CtaButtonState.HIDE
                                            }
                                        }

                                        RewardStatus.NIL -> {
                                            if (offer.offerType == OfferType.CPL) {
                                                CtaButtonState.SUBMIT_FORM
                                            } else {
                                                CtaButtonState.INSTALL_NOW
                                            }
                                        }

                                        RewardStatus.ONGOING -> {
                                            if (offer.offerType == OfferType.CPL) CtaButtonState.SUBMIT_FORM
                                            else {
                                                // VERIFY is returned at once. The device check runs
                                                // in the background, and its result goes to
                                                // OfferDetailsCollectorCallback later.
                                                checkLocallyVerified(
                                                    OfferDetailsCollectorCallback(this@OfferDetailsViewModel)
                                                )
                                                CtaButtonState.VERIFY
                                            }
                                        }

                                        else -> CtaButtonState.HIDE
                                    }
                                }
                            }

                            // OFFER_PAUSED is set first, but the offer state computed below can
                            // replace it. For a CAPPED offer with a NIL postback and an ONGOING
                            // user it becomes OFFER_EXPIRED.
                            OfferStatus.CAPPED, OfferStatus.PAUSED -> {
                                offerState.value = OfferState.OFFER_PAUSED
                                when (postbackReward.status) {
                                    RewardStatus.LOCAL_VERIFIED -> {
                                        CtaButtonState.HIDE
                                    }
                                    else -> when (retentionReward?.status) {
                                        RewardStatus.NIL,
                                        RewardStatus.ONGOING -> CtaButtonState.REDEEM
                                        else -> CtaButtonState.HIDE
                                    }
                                }
                            }

                            else -> {
                                CtaButtonState.HIDE
                            }
                        }
                        ctaButtonState.value = ctaState
                        // Called only for its side effect on offerState. When the check runs in
                        // the background, its ACTIVE or NOT_AVAILABLE result lands after the state
                        // set below and replaces it.
                        isOfferAvailableToUser { }
                        // Example: postback COMPLETED with no retention reward gives COMPLETED,
                        // while postback COMPLETED with ONGOING retention gives HIDE. An EXPIRED
                        // or INVALID user gives OFFER_EXPIRED in either branch.
                        val newOfferState: OfferState? = when (postbackReward.status) {
                            RewardStatus.COMPLETED,
                            RewardStatus.SERVER_VERIFIED -> {
                                when (offer.userStatus) {
                                    UserStatus.EXPIRED,
                                    UserStatus.INVALID -> OfferState.OFFER_EXPIRED
                                    // if retention reward is null then its an offer without retention reward
                                    else -> {
                                        if (retentionReward == null ||
                                            retentionReward.status == RewardStatus.COMPLETED
                                            ) OfferState.COMPLETED
                                        else OfferState.HIDE
                                    }
                                }
                            }

                            else -> when (offer.userStatus) {
                                UserStatus.EXPIRED,
                                UserStatus.INVALID -> OfferState.OFFER_EXPIRED

                                else -> when (offer.status) {
                                    // For an ACTIVE offer, an ONGOING user shows verification in
                                    // progress while the postback is LOCAL_VERIFIED. An expired or
                                    // invalid postback or retention reward shows OFFER_EXPIRED,
                                    // and every other combination shows HIDE.
                                    OfferStatus.ACTIVE -> when (offer.userStatus) {
                                        UserStatus.COMPLETED -> OfferState.HIDE
                                        UserStatus.EXPIRED,
                                        UserStatus.INVALID -> OfferState.OFFER_EXPIRED
                                        UserStatus.ONGOING -> when (postbackReward.status) {
                                            RewardStatus.LOCAL_VERIFIED -> OfferState.OFFER_VERIFICATION_IN_PROGRESS
                                            RewardStatus.EXPIRED,
                                            RewardStatus.INVALID -> OfferState.OFFER_EXPIRED
                                            else -> when (retentionReward?.status) {
                                                RewardStatus.EXPIRED,
                                                RewardStatus.INVALID -> OfferState.OFFER_EXPIRED
                                                else -> OfferState.HIDE
                                            }
                                        }

                                        else -> null
                                    }

                                    OfferStatus.CAPPED,
                                    OfferStatus.PAUSED,
                                    OfferStatus.INVALID -> OfferState.OFFER_EXPIRED

                                    else -> null

                                }
                            }
                        }
                        // null leaves the current offer state unchanged
                        if (newOfferState != null) offerState.value = newOfferState
                        // For install and register offer types with an ONGOING postback,
                        // PostbackCheckCoroutine is launched on IO for the reward id on every
                        // successful load.
                        when (offer.offerType) {

                            OfferType.CPI, OfferType.APK_INSTALL,
                            OfferType.APK_REGISTER, OfferType.CPR -> {
                                if (postbackReward.status == RewardStatus.ONGOING) {
                                    val rewardId = postbackReward.rewardId; viewModelScope.launch(
                                        Dispatchers.IO,
                                        block = PostbackCheckCoroutine(this@OfferDetailsViewModel, PostbackCheckCallback, rewardId)
                                    )
                                }
                            }

                            else -> {}
                        }
                    }
                }
                // Loading and Error emissions reach this line without touching offerDetails, so
                // the earlier details stay in place.
                this@OfferDetailsViewModel.offerDetailsResult.value = it
            }
        }
    }

    /**
     * The callback runs at once with false when no offer is loaded. It also runs at once with true
     * when no device check applies: when there is no package name, or when the user status is
     * ONGOING, EXPIRED or COMPLETED. Only the remaining cases check on IO and answer later.
     */
    fun isOfferAvailableToUser(callback: (Boolean) -> Unit) {
        val offer = offerDetails?.offer
        val packageName = offer?.androidPackageName
        if (offer == null) {
            callback(false)
            return
        }
        if (!packageName.isNullOrEmpty() && offer.userStatus != UserStatus.ONGOING &&
            offer.userStatus != UserStatus.EXPIRED && offer.userStatus != UserStatus.COMPLETED
        ) {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    // The result decides both the new offerState and the value passed to the
                    // callback.
                    val isAvailable = AccountDialogs.isAvailableToInstall(offer.androidPackageName, 7)
                    // When available, offerState resets to ACTIVE, otherwise it becomes
                    // NOT_AVAILABLE. The callback runs after this, back on the main thread.
                    withContext(Dispatchers.Main) {
                    offerState.value = if (isAvailable) OfferState.ACTIVE else OfferState.NOT_AVAILABLE
                    callback(isAvailable)
                    }
                }
            }
            return
        }
        callback(true)
    }

    /**
     * The request is serialized to JSON first, and every emission of the claim flow is published
     * as it arrives.
     */
    fun claimRetentionReward(offerRequest: OfferRequestWithDate) {
        val request = AppUtils.toJson(offerRequest)
        viewModelScope.launch {
            flow(ClaimRetentionRewardContinuation(offersRepository, request)).flowOn(offersRepository.dispatcher).collect {
                claimRetentionResult.value = it
            }
        }
    }

    /**
     * The lambda passed to FetchGaIdCoroutine stores the id before it loads, so a later call takes
     * the direct path.
     */
    fun getUserGaId() {
        // GA id already known: load the details directly
        if (gaId.isNotEmpty()) return loadOfferDetails()
        viewModelScope.launch {
            withContext(Dispatchers.IO, FetchGaIdCoroutine {
                gaId = it
                loadOfferDetails()
            })
        }
    }

    /**
     * A new request is allowed only while no value is set or the last result was not Loading or
     * Success, for example after an error.
     */
    fun markLocallyVerified(offerRequest: OfferRequest) {
        if (markVerifiedResult.value is NetworkResponse.Loading ||
            markVerifiedResult.value is NetworkResponse.Success) return
        val request = AppUtils.toJson(offerRequest)
        // Marked at once: a second check finishing before the flow's own Loading sends nothing.
        markVerifiedResult.value = NetworkResponse.loading()
        viewModelScope.launch {
            flow(MarkLocallyVerifiedContinuation(offersRepository, request)).flowOn(offersRepository.dispatcher).collect {
                markVerifiedResult.value = it
            }
        }
    }
}
