/*
 * Checks on the IO dispatcher whether the offer's app is installed and then whether it was opened
 * today, and only then branches. Either the view model marks the request locally verified, or an
 * error type is set on the view model.
 */
package offerdetails

import app.util.AccountDialogs
import com.velvalin.freemoney.pro.model.Offer
import com.velvalin.freemoney.pro.model.OfferErrorType
import com.velvalin.freemoney.pro.network.request.OfferRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MarkLocallyVerifiedCoroutine(
    private val viewModel: OfferDetailsViewModel,
    private val request: OfferRequest,
    private val offer: Offer
) {
    suspend operator fun invoke() {
        // Check app installation on IO dispatcher
        val isInstalled = withContext(Dispatchers.IO) {
            AccountDialogs.isAppInstalled(offer.androidPackageName, true)
        }

        // Check if app was opened today on IO dispatcher
        val wasOpenedToday = withContext(Dispatchers.IO) {
            AccountDialogs.wasAppOpenedToday(offer.androidPackageName)
        }

        when {
            // Only installed plus opened today reaches markLocallyVerified. Installed but not
            // opened gives the not-opened error. Not installed gives the not-installed error,
            // whatever the second check returned.
            isInstalled -> {
                if (wasOpenedToday) {
                    viewModel.markLocallyVerified(request)
                } else {
                    viewModel.offerErrorType.value =
                        OfferErrorType.APP_NOT_OPENED_FOR_VERIFICATION
                }
            }

            else -> {
                viewModel.offerErrorType.value =
                    OfferErrorType.APP_NOT_INSTALLED_FOR_VERIFICATION
            }
        }
    }
}
