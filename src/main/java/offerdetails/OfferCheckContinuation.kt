/*
 * Decides whether the offer's app condition is met and reports it through block. An offer without
 * a package passes at once and an uninstalled app fails. An installed app passes only if it was
 * opened today. When it was opened today, the offer is also marked as locally verified in a
 * coroutine.
 */
package offerdetails

import androidx.lifecycle.viewModelScope
import app.util.AccountDialogs
import com.velvalin.freemoney.pro.network.request.OfferRequest
import kotlinx.coroutines.launch

internal suspend fun OfferDetailsViewModel.checkIfLocallyVerifiedAndProceed(block: (Boolean) -> Unit, rewardId: Int) {
    // Returns without ever calling block when no offer details are loaded.
    val offerModel = offerDetails ?: return
    val packageName = offerModel.offer.androidPackageName
    if (packageName.isNullOrEmpty()) {
        block(true)
    } else {
        val isInstalled = AccountDialogs.isAppInstalled(packageName, false)
        if (!isInstalled) {
            block(false)
        } else {
            // This usage check runs only after the install check has passed.
            val wasOpenedToday = AccountDialogs.wasAppOpenedToday(packageName)
            if (wasOpenedToday) {
                offerDetails?.offer?.run {
                    val offerRequest = OfferRequest(offerId, rewardId)
                    val androidPackageName = this@run.androidPackageName
                    if (androidPackageName.isNullOrEmpty()) {
                        viewModelScope.launch { markLocallyVerified(offerRequest) }
                    } else {
                        viewModelScope.launch {
                            MarkLocallyVerifiedCoroutine(this@checkIfLocallyVerifiedAndProceed, offerRequest, this@run)()
                        }
                    }
                }
            }
            // This runs right after the launch, so the callback does not wait for the verification
            // request to finish.
            block(wasOpenedToday)
        }
    }
}
