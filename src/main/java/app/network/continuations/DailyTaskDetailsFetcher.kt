/*
 * Loads one daily task by id as a flow of two emissions: a loading state, then whatever
 * NetworkResponse safeApiCall returns for the service's getDailyTask call, run on the holder's
 * dispatcher. The non-generic overload wraps this as a collector-receiver lambda with T fixed to
 * DailyTaskModelItem.
 */
package app.network.continuations

import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import com.velvalin.freemoney.pro.model.DailyTaskModelItem

suspend inline fun <reified T : Any> DailyTaskDetailsFetcher(
    flowCollector: FlowCollector<NetworkResponse<T>>,
    offersServiceHolder: OffersServiceHolder,
    taskId: String
) {
    flowCollector.emit(NetworkResponse.loading())

    // T is reified, so the cast to the caller's model type is checked when the call returns.
    val response = safeApiCall<T?>(
        offersServiceHolder.dispatcher,
        networkCall = { offersServiceHolder.service.getDailyTask(taskId) as T }
    )

    flowCollector.emit(response)
}

/** The network function as callers start it: flow(DailyTaskDetailsFetcher(repository, taskId)). */
fun DailyTaskDetailsFetcher(repository: OffersServiceHolder, taskId: String): suspend FlowCollector<NetworkResponse<DailyTaskModelItem>>.() -> Unit =
    { DailyTaskDetailsFetcher(this, repository, taskId) }
