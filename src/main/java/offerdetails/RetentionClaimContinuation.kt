/*
 * Claims a retention reward only if the offer's app was opened today, checking usage on the IO
 * dispatcher. Otherwise it sets an app-not-opened error and does not claim.
 */
package offerdetails

import app.util.AccountDialogs
import com.velvalin.freemoney.pro.model.Offer
import com.velvalin.freemoney.pro.model.OfferErrorType
import com.velvalin.freemoney.pro.network.request.OfferRequestWithDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OfferDetailsViewModel.checkAppOpenedAndClaim(request: OfferRequestWithDate, offer: Offer) {
    val wasAppOpenedToday = withContext(Dispatchers.IO){
        AccountDialogs.wasAppOpenedToday(offer.androidPackageName)
    }
    if (wasAppOpenedToday) {
        claimRetentionReward(request)
    } else {
        offerErrorType.value = OfferErrorType.APP_NOT_OPENED_FOR_REDEEM
    }
}
