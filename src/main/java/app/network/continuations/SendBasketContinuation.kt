package app.network.continuations

import com.velvalin.freemoney.pro.network.repository.BasketRepository

internal suspend fun BasketRepository.sendBasket(
    data: bf.a0_2.c_2,
) {
    // The result is discarded, and any exception from this call reaches the caller.
    service.createBasket(data)
}
