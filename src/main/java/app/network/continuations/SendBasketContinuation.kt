/*
 * Passes one multipart part to the basket service, with no safeApiCall wrapping or emitted states.
 */
package app.network.continuations

import com.velvalin.freemoney.pro.network.repository.BasketRepository
import okhttp3.MultipartBody

internal suspend fun BasketRepository.sendBasket(
    data: MultipartBody.Part,
) {
    service.createBasket(data)
}
