package app.network.continuations

import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun <reified T : Any> SpinWheelInfoFetcher(
    flowCollector: FlowCollector<NetworkResponse<T>>,
    offersServiceHolder: ApiServiceHolderF
) {
    // Emitted first; the result follows as the only other value this function ever emits.
    flowCollector.emit(NetworkResponse.loading())

    val response = safeApiCall<T?>(
        offersServiceHolder.dispatcher,
        block = { offersServiceHolder.service.getSpinWheelInfo() }
    )

    flowCollector.emit(response)
}
