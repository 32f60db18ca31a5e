/*
 * Reads spin-wheel info from the SpinWheelServiceHolder's service, using that holder's dispatcher.
 * The flow emits loading and then the safeApiCall result, and the overload fixes T to
 * SpinWheelInfoModel.
 */
package app.network.continuations

import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import com.velvalin.freemoney.pro.model.SpinWheelInfoModel

/**
 * The holder is the only input, so each collection sends the same request again.
 */
suspend inline fun <reified T : Any> SpinWheelInfoFetcher(
    flowCollector: FlowCollector<NetworkResponse<T>>,
    spinWheelServiceHolder: SpinWheelServiceHolder
) {
    flowCollector.emit(NetworkResponse.loading())

    val response = safeApiCall<T?>(
        spinWheelServiceHolder.dispatcher,
        networkCall = { spinWheelServiceHolder.service.getSpinWheelInfo() as T }
    )

    flowCollector.emit(response)
}

/** The network function as callers start it: flow(SpinWheelInfoFetcher(repository)). */
fun SpinWheelInfoFetcher(repository: SpinWheelServiceHolder): suspend FlowCollector<NetworkResponse<SpinWheelInfoModel>>.() -> Unit =
    { SpinWheelInfoFetcher(this, repository) }
