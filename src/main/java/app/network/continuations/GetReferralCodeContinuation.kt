/*
 * Each collection of the returned flow emits a loading state, then the wrapped result of fetching
 * the current referral code.
 */
package app.network.continuations

import com.velvalin.freemoney.pro.model.NetworkResponse
import app.util.safeApiCall
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.velvalin.freemoney.pro.model.ReferralCodeModel

fun ReferralServiceHolder.getReferralCode(): Flow<NetworkResponse<ReferralCodeModel>> = flow {
    emit(NetworkResponse.loading())
    emit(
        safeApiCall(dispatcher) {
            service.getReferralCode()
        } 
    )
}
