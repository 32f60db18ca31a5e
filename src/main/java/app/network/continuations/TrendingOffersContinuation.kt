/*
 * Loads one page of trending offers for a signed-in user, emitting a loading state and then the
 * service result.
 */
package app.network.continuations

import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.network.repository.OffersRepository
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetworkResponse<Any?>>.getTrendingOffers(
    offersRepository: OffersRepository,
    page:Int
) {
    // Each call emits exactly two values, with loading first, so collectors can show progress
    // before the request runs.
    emit(
        value = NetworkResponse.loading()
    )
    // Runs on the repository's dispatcher. Passes page unchanged to getUserTrendingOffers, not
    // getTrendingOffers.
    emit(
        value = safeApiCall(
            dispatcher = offersRepository.dispatcher,
            networkCall = { offersRepository.service.getUserTrendingOffers(page)},
        )
    )
}
