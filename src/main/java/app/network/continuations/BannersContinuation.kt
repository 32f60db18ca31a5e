/*
 * Fetches the banner list as a two-value flow. It first emits a loading state, then emits what
 * safeApiCall returns for the service's getBanners call on the repository's dispatcher.
 * fetchWhatsNewData casts its typed collector to the Any? form so it can reuse getBanners.
 */
package app.network.continuations

import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.network.repository.BannerRepository
import kotlinx.coroutines.flow.FlowCollector
import com.velvalin.freemoney.pro.model.WhatsNewDataModel

suspend fun FlowCollector<NetworkResponse<Any?>>.getBanners(
    bannerRepository: BannerRepository
) {
    // Loading goes out first, so the collector sees it before the request begins.
    emit(
        value = NetworkResponse.loading()
    )
    emit(
        value = safeApiCall(
            dispatcher = bannerRepository.dispatcher,
            networkCall = { bannerRepository.service.getBanners() },
        )
    )
}

/** The banner list as the home screen fetches it, into the collector its flow gives. */
@Suppress("UNCHECKED_CAST")
suspend fun BannerServiceHolder.fetchWhatsNewData(collector: FlowCollector<NetworkResponse<WhatsNewDataModel>>) =
    (collector as FlowCollector<NetworkResponse<Any?>>).getBanners(this)
