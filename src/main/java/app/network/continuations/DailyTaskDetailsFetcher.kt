package app.network.continuations

import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun <reified T : Any> DailyTaskDetailsFetcher(
    flowCollector: FlowCollector<NetworkResponse<T>>,
    offersServiceHolder: OffersServiceHolder,
    taskId: String
) {
    // Loading is emitted before the request starts, so collectors see it ahead of the task result.
    flowCollector.emit(NetworkResponse.loading())

    val response = safeApiCall<T?>(
        offersServiceHolder.dispatcher,
        block = { offersServiceHolder.service.getDailyTask(taskId) }
    )

    flowCollector.emit(response)
}
