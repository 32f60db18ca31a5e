package app.network.continuations

import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun <reified T : Any> HighPayingOffersForGuestsFetcher(
    flowCollector: FlowCollector<NetworkResponse<T>>,
    offersServiceHolder: OffersServiceHolder,
    page: Int
) {
    flowCollector.emit(NetworkResponse.loading())

    // Same flow as HighPayingOffersFetcher but calls getHighPayingOffers; page is passed through
    // without any range check.
    val response = safeApiCall<T?>(
        offersServiceHolder.dispatcher,
        block = { offersServiceHolder.service.getHighPayingOffers(page) }
    )

    flowCollector.emit(response)
}
