/*
 * Holds, for each wallet section, a LiveData of the server answer plus plain fields for the parsed
 * value, with no logic of its own. Paging state is a next-page counter that starts at 1 and a list
 * that grows with every page loaded.
 */
package wallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvalin.freemoney.pro.model.EarningHistory
import com.velvalin.freemoney.pro.model.Earnings
import com.velvalin.freemoney.pro.model.MinPayoutModel
import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.model.Transactions
import com.velvalin.freemoney.pro.model.TransactionsHistory
import com.velvalin.freemoney.pro.model.UsersBalance
import com.velvalin.freemoney.pro.network.repository.WalletRepository

/**
 * State of the wallet screen and its two history tabs: the loaders in this package fill it, the
 * fragments and their observers read it.
 */
class HistoryViewModel(@JvmField val walletRepository: WalletRepository) : ViewModel() {

    // Balance card
    @JvmField val balanceResult = MutableLiveData<NetworkResponse<UsersBalance>>()
    /**
     * Reading this before a loader assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var usersBalance: UsersBalance
    @JvmField var conversionRate = 0.0

    // Minimum payout
    @JvmField val minPayoutResult = MutableLiveData<NetworkResponse<MinPayoutModel>>()
    /**
     * Same lateinit rule as usersBalance.
     */
    lateinit var minPayoutModel: MinPayoutModel

    /** (minimum payout, balance) for the progress bar; each loader replaces its own half. */
    @JvmField val balanceAndMinPayout = MutableLiveData<Pair<Int, Int>?>(Pair(0, 0))

    // Earning history: the next page to ask for and every row loaded so far
    @JvmField var earningPage = 1
    /**
     * Rows are kept across pages and nothing here clears the list; only callers reset it.
     */
    @JvmField val earningHistory: MutableList<Earnings> = ArrayList()
    @JvmField val earningHistoryResult = MutableLiveData<NetworkResponse<EarningHistory>>()

    // Transaction history
    @JvmField var transactionPage = 1
    @JvmField val transactionHistory: MutableList<Transactions> = ArrayList()
    @JvmField val transactionHistoryResult = MutableLiveData<NetworkResponse<TransactionsHistory>>()
}
