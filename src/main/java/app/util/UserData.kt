/*
 * Holds the app-wide balance LiveData and refreshes it. When the user is logged in, a balance flow
 * is collected in GlobalScope on the wallet service's dispatcher, and each emission goes to
 * WalletBalanceCollector, which posts it to this LiveData.
 */
package app.util

import app.network.continuations.WalletServiceHolder
import app.network.continuations.BalanceCoroutine
import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.model.UsersBalance
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object UserData: KoinComponent {
    val balanceLiveData = androidx.lifecycle.MutableLiveData<NetworkResponse<UsersBalance>>()
    /**
     * Resolved from Koin on first use, not when the object is created.
     */
    private val walletServiceHolder: Lazy<WalletServiceHolder> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<WalletServiceHolder>() }

    fun refreshUserBalance() {
        if (!UserSession.isLoggedIn()) {
            return
        }
        GlobalScope.launch {

            flow(BalanceCoroutine(walletServiceHolder.value, UserSession.getUserId()))
                    .flowOn(walletServiceHolder.value.dispatcher)
                    .collect(WalletBalanceCollector())
        }
    }

}
