/*
 * Exposes two LiveData values to the card. loggedInLiveData is rewritten on every refresh call.
 * userStatsLiveData goes through loading to the call's result, and only while the user is signed
 * in. A preference listener stays registered for the view model's whole life and is removed in
 * onCleared.
 */
package app.whatsnew

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.PreferenceChangeListener
import app.util.UserSession
import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.model.UserStats
import kotlinx.coroutines.launch
import repository.UserStatsRepository

/**
 * View model of the home user card: the user's stats (GET v2/user/card/me) for a signed-in user,
 * and the login state that switches the card to the guest card; a login or logout refreshes both.
 */
class UserCardViewModel(private val userStatsRepository: UserStatsRepository) : ViewModel() {
    @JvmField
    val userStatsLiveData = MutableLiveData<NetworkResponse<UserStats>>()

    @JvmField
    var loggedIn: Boolean = UserSession.isLoggedIn()

    @JvmField
    val loggedInLiveData = MutableLiveData(loggedIn)

    /**
     * Kept in a field so that onCleared unregisters the same instance that init registered.
     */
    private val prefsListener: SharedPreferences.OnSharedPreferenceChangeListener =
        PreferenceChangeListener(this)

    init {
        UserSession.registerListener(prefsListener)
    }

    override fun onCleared() {
        UserSession.unregisterListener(prefsListener)
        super.onCleared()
    }

    /** Reads the login state again and, when signed in, loads the stats. */
    fun refresh() {
        loggedIn = UserSession.isLoggedIn()
        loggedInLiveData.value = loggedIn
        // When the user is signed out, the stats value is not reset, so observers keep its last
        // value.
        if (!loggedIn) return
        viewModelScope.launch {
            userStatsLiveData.value = NetworkResponse.loading()
            userStatsLiveData.value = safeApiCall(userStatsRepository.dispatcher) {
                userStatsRepository.service.getUserStats(UserSession.walletId)
            }
        }
    }
}
