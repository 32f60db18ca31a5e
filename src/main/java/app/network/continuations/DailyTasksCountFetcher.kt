package app.network.continuations

import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import com.velvalin.freemoney.pro.model.DailyTasksCountModel

suspend inline fun <reified T : Any> DailyTasksCountFetcher(
    flowCollector: FlowCollector<NetworkResponse<T>>,
    offersServiceHolder: OffersServiceHolder
) {
    // Two emissions in order: loading now, then the count result once safeApiCall returns.
    flowCollector.emit(NetworkResponse.loading())

    val response = safeApiCall<T?>(
        offersServiceHolder.dispatcher,
        networkCall = { offersServiceHolder.service.getDailyTaskCount() as T }
    )

    flowCollector.emit(response)
}

/** The network function as callers start it: flow(DailyTasksCountFetcher(repository)). */
fun DailyTasksCountFetcher(repository: OffersServiceHolder): suspend FlowCollector<NetworkResponse<DailyTasksCountModel>>.() -> Unit =
    { DailyTasksCountFetcher(this, repository) }

/** The home screen's count badge: emits into the collector the home screen's flow gives. */
suspend fun OffersServiceHolder.fetchDailyTasksCount(collector: FlowCollector<NetworkResponse<DailyTasksCountModel>>) =
    DailyTasksCountFetcher(collector, this)
