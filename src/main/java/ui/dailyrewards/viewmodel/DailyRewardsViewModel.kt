/*
 * Holds the daily rewards screen state. dailyRewardsStatus fetches the status, stores it, restarts
 * a countdown to the next reward and marks finished streak days before publishing the response.
 * restoreFromBundle refills the status from saved state. One countdown timer is shared across
 * loads and is cancelled when the view model is cleared.
 */
package ui.dailyrewards.viewmodel

import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.UserViewModel
import app.network.continuations.DailyRewardServiceHolder
import app.network.continuations.DailyRewardsStatusContinuation
import app.util.UserSession
import com.velvalin.freemoney.pro.model.DailyRewardStatusModel
import com.velvalin.freemoney.pro.model.NetworkResponse
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class DailyRewardsViewModel(
     val dailyRewardsRepository: DailyRewardServiceHolder
) : UserViewModel() {
    @JvmField
    val statusLiveData = MutableLiveData<NetworkResponse<DailyRewardStatusModel>>()
    @JvmField
    val streaksLiveData = MutableLiveData<List<DailyRewardStatusModel.Streak>>()
    @JvmField
    val messageLiveData = MutableLiveData<String>()
    @JvmField
    val claimResultLiveData = MutableLiveData<NetworkResponse<Unit>>()
    @JvmField
    val rewardLiveData = MutableLiveData<DailyRewardStatusModel>()
    /**
     * Holds the last loaded or restored status and stays null until one arrives.
     */
    @JvmField
    var dailyStatus : DailyRewardStatusModel? = null
    /**
     * Only one timer runs at a time. Each successful load cancels the previous timer before
     * starting a new one, and onCleared cancels the last.
     */
    private var countDownTimer: CountDownTimer? =null
    fun dailyRewardsStatus() {
        viewModelScope.launch {
            flow(DailyRewardsStatusContinuation(
                dailyRewardsRepository
            )).flowOn(dailyRewardsRepository.dispatcher)
                .collect { networkResponse ->
                    if (networkResponse is NetworkResponse.Success) {
                        networkResponse.value.apply {
                            dailyStatus = this
                            // The server sends seconds; positive values are converted to milliseconds.
                            val rewardTime = if (nextRewardTimeLeft > 0) {
                                nextRewardTimeLeft * 1000L
                            } else {
                                nextRewardTimeLeft
                            }
                            UserSession.saveRewardTimeLeft(rewardTime)
                            countDownTimer?.cancel()
                            countDownTimer = RewardCountDownTimer(this@DailyRewardsViewModel, rewardTime)
                            countDownTimer?.start()
                        }.run {
                            // Marks each streak day at or below currentStreak as done, so with
                            // currentStreak 3, days 1 to 3 are done. The Streak objects are
                            // changed in place.
                            streaksLiveData.value = streaks.map {
                                if (it.day <= currentStreak) {
                                    it.done = true
                                }
                                it
                            }

                        }
                    }
                    // Set for failures too, and only after the streak list, so status observers
                    // are notified last.
                    statusLiveData.value = networkResponse
                }
        }
    }


    /** The status load, under the name the sheets call it. */
    fun fetchDailyRewardsStatus() = dailyRewardsStatus()

    private fun UserSession.saveRewardTimeLeft(millis: Long) = setNextRewardTime(millis)

    fun restoreFromBundle(savedInstance: Bundle?) {
        // A missing bundle or key leaves dailyStatus null and rewardLiveData unchanged.
        dailyStatus = savedInstance?.getParcelable("DAILY_REWARD")
        dailyStatus?.run {
            rewardLiveData.value = this@run
        }
    }

    override fun onCleared() {
        super.onCleared()
        countDownTimer?.cancel()
    }
}
