/*
 * Receives each balance response, stores the amount in UserSession on success, and posts every
 * response, failures included, to UserData.balanceLiveData.
 */
package app.util

import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.model.UsersBalance
import kotlinx.coroutines.flow.FlowCollector

class WalletBalanceCollector : FlowCollector<NetworkResponse<UsersBalance>> {
    override suspend fun emit(value: NetworkResponse<UsersBalance>) {
        if (value is NetworkResponse.Success) {
            UserSession.setWalletBalance(value.value.balance.amount.toString())
        }
        UserData.balanceLiveData.postValue(value)
    }
}
