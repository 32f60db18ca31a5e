package app.network.continuations

import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun <reified T : Any> HighPayingOffersFetcher(
    flowCollector: FlowCollector<NetworkResponse<T>>,
    offersServiceHolder: OffersServiceHolder,
    page: Int
) {
    flowCollector.emit(NetworkResponse.loading())

    // Calls getUserHighPayingOffers; HighPayingOffersForGuestsFetcher differs only by calling
    // getHighPayingOffers with the same page.
    val response = safeApiCall<T?>(
        offersServiceHolder.dispatcher,
        block = { offersServiceHolder.service.getUserHighPayingOffers(page) }
    )

    flowCollector.emit(response)
}
