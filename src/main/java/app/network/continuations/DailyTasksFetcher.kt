/*
 * Fetches one page of daily tasks as a flow: the generic fetcher emits loading, then the
 * safeApiCall result of getDailyTasks(page). The overload fixes T to DailyTaskModel and returns a
 * lambda for the flow builder.
 */
package app.network.continuations

import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import com.velvalin.freemoney.pro.model.DailyTaskModel

suspend inline fun <reified T : Any> DailyTasksFetcher(
    flowCollector: FlowCollector<NetworkResponse<T>>,
    offersServiceHolder: OffersServiceHolder,
    page: Int
) {
    // Loading goes out before the request starts, and the result follows as the second emission.
    flowCollector.emit(NetworkResponse.loading())

    val response = safeApiCall<T?>(
        offersServiceHolder.dispatcher,
        networkCall = { offersServiceHolder.service.getDailyTasks(page) as T }
    )

    flowCollector.emit(response)
}

/** The network function as callers start it: flow(DailyTasksFetcher(repository, page)). */
fun DailyTasksFetcher(repository: OffersServiceHolder, page: Int): suspend FlowCollector<NetworkResponse<DailyTaskModel>>.() -> Unit =
    { DailyTasksFetcher(this, repository, page) }
