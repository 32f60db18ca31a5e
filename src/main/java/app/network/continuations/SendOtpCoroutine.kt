package app.network.continuations

import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.network.request.OtpRequestBody
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AuthenticationServiceHolder.sendOtpFlow(
    body: OtpRequestBody,
    collector: FlowCollector<NetworkResponse<*>>
) {
    // Loading always comes before the single OTP result, so collectors can show progress
    // meanwhile.
    collector.emit(NetworkResponse.loading())
    collector.emit(safeApiCall(dispatcher) { service.sendOtp(body) })
}
