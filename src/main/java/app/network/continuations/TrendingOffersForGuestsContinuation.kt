/*
 * Loads one page of trending offers for guests through the same loading-then-result sequence as
 * the signed-in variant.
 */
package app.network.continuations

import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.network.repository.OffersRepository
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetworkResponse<Any?>>.getTrendingOffersForGuests(
    offersRepository: OffersRepository,
    page:Int
) {
    // The loading value is emitted before safeApiCall starts, so a collector always sees it first.
    emit(
        value = NetworkResponse.loading()
    )
    // Same as getTrendingOffers, but calls service.getTrendingOffers instead of
    // getUserTrendingOffers, with page passed through.
    emit(
        value = safeApiCall(
            dispatcher = offersRepository.dispatcher,
            networkCall = { offersRepository.service.getTrendingOffers(page)},
        )
    )
}
