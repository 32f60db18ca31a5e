/*
 * Emits a loading state, then the wrapped result of the referral progress request, typed as
 * ReferralsModel.
 */
package app.network.continuations

import com.velvalin.freemoney.pro.model.NetworkResponse
import app.util.safeApiCall
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.velvalin.freemoney.pro.model.ReferralsModel

fun ReferralServiceHolder.getReferrals(): Flow<NetworkResponse<ReferralsModel>> = flow {
    // Emitted before the request starts, so every collector sees loading first.
    emit(NetworkResponse.loading())
    emit(
        safeApiCall(dispatcher) {
            service.getReferralProgress()
        } 
    )
}
