/*
 * Builds a cold flow that emits a loading state, then the result of the request for a new referral
 * code.
 */
package app.network.continuations

import com.velvalin.freemoney.pro.model.NetworkResponse
import app.util.safeApiCall
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.velvalin.freemoney.pro.model.ReferralCodeModel

fun ReferralServiceHolder.generateReferralCode(): Flow<NetworkResponse<ReferralCodeModel>> = flow {
    emit(NetworkResponse.loading())
    // The request runs on the holder's dispatcher.
    emit(
        safeApiCall(dispatcher) {
            service.generateReferralCode()
        } 
    )
}
