package app.network.continuations

import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.network.repository.BannerRepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits loading, then whatever safeApiCall returns for getBanners, which takes no arguments.
 */
suspend fun FlowCollector<NetworkResponse<Any?>>.getBanners(
    bannerRepository: BannerRepository
) {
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
