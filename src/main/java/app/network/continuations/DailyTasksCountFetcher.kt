package app.network.continuations

import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun <reified T : Any> DailyTasksCountFetcher(
    flowCollector: FlowCollector<NetworkResponse<T>>,
    offersServiceHolder: OffersServiceHolder
) {
    // Two emissions in order: loading now, then the count result once safeApiCall returns.
    flowCollector.emit(NetworkResponse.loading())

    val response = safeApiCall<T?>(
        offersServiceHolder.dispatcher,
        block = { offersServiceHolder.service.getDailyTaskCount() }
    )

    flowCollector.emit(response)
}
