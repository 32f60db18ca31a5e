/*
 * Builds the suspend blocks and result callbacks that the offer details view model launches. Each
 * function ending in Coroutine returns a lambda with a CoroutineScope receiver, and that lambda
 * does nothing until a scope runs it. All of them except the advertising-id one pass straight
 * through to a view model method. The Boolean callbacks receive the outcome of the on-device
 * verification check. They write the view model's ctaActions or offerErrorType only when verified
 * is false and leave every value untouched when it is true. The advertising id is handed over on
 * the main dispatcher, so its callback may update UI state directly.
 */
package offerdetails

import app.util.AccountDialogs
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.velvalin.freemoney.pro.app.VelvalinApp
import com.velvalin.freemoney.pro.model.CtaActions
import com.velvalin.freemoney.pro.model.Offer
import com.velvalin.freemoney.pro.model.OfferErrorType
import com.velvalin.freemoney.pro.network.request.OfferRequestWithDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The coroutine blocks and callbacks OfferDetailsViewModel starts.

/**
 * Reads the device's advertising id (empty when Play services can't give one) and hands it to
 * [callback] on the main thread.
 */
fun FetchGaIdCoroutine(callback: (String) -> Unit): suspend CoroutineScope.() -> Unit = {
    val gaId = try {
        // Any exception from the lookup yields an empty string, and a null id becomes empty
        // through orEmpty. The callback therefore always receives a non-null string, and it cannot
        // tell a failed lookup from an empty id.
        AdvertisingIdClient.getAdvertisingIdInfo(VelvalinApp.getInstance()).id.orEmpty()
    } catch (e: Exception) {
        ""
    }
    withContext(Dispatchers.Main) { callback(gaId) }
}

/** Fetches the tracking link of the postback reward [rewardId] (OfferCtaContinuation). */
fun CtaDetailsCoroutine(viewModel: OfferDetailsViewModel, rewardId: Int): suspend CoroutineScope.() -> Unit = {
    viewModel.offerCta(rewardId)
}

/** Claims the retention reward once the offer's app was opened (RetentionClaimContinuation). */
fun RetentionClaimCoroutine(
    viewModel: OfferDetailsViewModel,
    request: OfferRequestWithDate,
    offer: Offer
): suspend CoroutineScope.() -> Unit = {
    viewModel.checkAppOpenedAndClaim(request, offer)
}

/** Sends the local verification of the postback reward [rewardId] when the app was installed and opened. */
fun PostbackCheckCoroutine(
    viewModel: OfferDetailsViewModel,
    callback: (Boolean) -> Unit,
    rewardId: Int
): suspend CoroutineScope.() -> Unit = {
    viewModel.checkIfLocallyVerifiedAndProceed(callback, rewardId)
}

/** The check started with the details load needs no answer; the verification it sends is observed. */
object PostbackCheckCallback : (Boolean) -> Unit {
    override fun invoke(verified: Boolean) {}
}

/** An offer marked ongoing whose task isn't done on the device yet: its link opens again. */
fun MarkOngoingCallback(viewModel: OfferDetailsViewModel): (Boolean) -> Unit = { verified ->
    if (!verified) viewModel.ctaActions.value = CtaActions.ACTION_OPEN_LINK
}

/**
 * The VERIFY state's device check on load: when the task can't be verified yet, the user is told
 * whether the app is missing or was not opened today.
 */
fun OfferDetailsCollectorCallback(viewModel: OfferDetailsViewModel): (Boolean) -> Unit = { verified ->
    val packageName = viewModel.offerDetails?.offer?.androidPackageName
    if (!verified) viewModel.offerErrorType.value =
        if (AccountDialogs.isAppInstalled(packageName, false)) OfferErrorType.APP_NOT_OPENED_FOR_VERIFICATION
        else OfferErrorType.APP_NOT_INSTALLED_FOR_VERIFICATION
}
