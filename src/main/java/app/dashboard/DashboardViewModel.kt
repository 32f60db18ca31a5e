package app.dashboard

import android.content.SharedPreferences
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.PreferenceChangeListener
import app.base.UserViewModel
import app.logging.LoggingHelper
import app.network.continuations.AuthenticationServiceHolder
import app.network.continuations.DailyRewardServiceHolder
import app.network.continuations.getRewardStatus
import app.network.continuations.updateFcmToken
import app.util.AccountDialogs
import app.util.SingleLiveEvent
import app.util.UserSession
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.velvalin.freemoney.pro.model.ManualUpdateModel
import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.network.request.UpdateFcmTokenBody
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import java.util.Calendar

class DashboardViewModel(
    private val authRepository: AuthenticationServiceHolder,
    private val dailyRewardsRepository: DailyRewardServiceHolder
) : UserViewModel() {
    val rewardAvailable = MutableLiveData(true)

    /** The session's login state when the dashboard was built; it restarts on login. */
    @JvmField
    val isLoggedIn = wasLoggedInAtStart

    /** The one running reward countdown; a new start or onCleared cancels it. */
    private var rewardTimer: CountDownTimer? = null
    val manualUpdateLiveData = SingleLiveEvent<ManualUpdateModel?>()

    /**
     * Held in a field so the same instance can be unregistered in onCleared.
     */
    private val prefsListener: SharedPreferences.OnSharedPreferenceChangeListener =
        PreferenceChangeListener(this)

    init {
        UserSession.registerListener(prefsListener)

        val calendar = Calendar.getInstance()
        // Defaults to -1 when unset, which never equals a stored day (year * 1000 + day of year),
        // so a first run always counts as a new day.
        val day = UserSession.getInt("DAY_TO_BASKET_JOB", -1)

        // The year and the day of the year are compared, so a date in another month or year is a
        // new day.
        if (day != calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR)) {
            AccountDialogs.onNewDay()
        }
        loadDailyRewardsStatus()
        updateFcmToken()

        var manualUpdateModel: ManualUpdateModel? = null
        // Any failure while reading or parsing the config is caught, so init always finishes; the
        // model stays null and no update prompt is posted.
        try {
            val jsonValue = Firebase.remoteConfig.getString("manualUpdate")
            if (jsonValue.isNotEmpty()) {
                manualUpdateModel = Gson().fromJson(jsonValue, ManualUpdateModel::class.java)
            }

        }catch (ex: Throwable){
            ex.printStackTrace()
        }
        val currentVersion = 4
        if (manualUpdateModel != null) {
            // Posts only when the remote version is strictly greater than 4; an equal version does
            // not prompt.
            if (currentVersion < manualUpdateModel.version) {
                manualUpdateLiveData.postValue(manualUpdateModel)
            }
        }


    }

    /**
     * Starts the reward timer based on the user's session data.
     * If the next reward time is not available, marks the reward as available.
     */
    fun startRewardTimer() {
        if (!UserSession.isLoggedIn()) return
        val nextRewardTime = UserSession.getLong("NEXT_REWARD_TIME", 0)
        rewardTimer?.cancel()

        // Zero when unset; zero or a negative time means the reward is ready and no timer starts.
        if (nextRewardTime <= 0L) {
            rewardAvailable.postValue(true)
            return
        }

        // The stored value is the countdown length in milliseconds, ticking once a second: 90000
        // gives about 90 ticks, then onFinish.
        rewardTimer =
            object : CountDownTimer(nextRewardTime, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                rewardAvailable.postValue(false) // Not available while ticking
            }

            override fun onFinish() {
                rewardAvailable.postValue(true) // Available again when the timer finishes
            }
        }.start()
    }

    /**
     * Updates the Firebase Cloud Messaging (FCM) token by retrieving the token from Firebase
     * and sending it to the server using a repository and coroutine.
     */
    fun updateFcmToken() {
        if (!UserSession.isLoggedIn()) return
        // The upload runs in viewModelScope, so it is cancelled if the ViewModel is cleared first.
        Firebase.messaging.token.addOnSuccessListener {
            viewModelScope.launch {
                val body = UpdateFcmTokenBody(it)
                // Emissions are discarded; only the request itself matters.
                authRepository.updateFcmToken(body).flowOn(authRepository.dispatcher).collect {}
            }
        }.addOnFailureListener(LoggingHelper.listener)
    }

    override fun onCleared() {
        rewardTimer?.cancel()
        UserSession.unregisterListener(prefsListener)
        super.onCleared()
    }

    /**
     * Loads the daily rewards status from the repository.
     * Updates the user's session with the next reward time (in milliseconds).
     * If there is an error or no response, marks the reward as available.
     */
    fun loadDailyRewardsStatus() {
        // startRewardTimer also returns early when logged out, so rewardAvailable keeps its
        // current value.
        if (!UserSession.isLoggedIn()) {
            startRewardTimer()
            return
        }

        viewModelScope.launch {
            dailyRewardsRepository.getRewardStatus()
                .flowOn(dailyRewardsRepository.dispatcher)
                .collect {
                    when (it) {
                        is NetworkResponse.Loading -> {
                            // Handle loading state if necessary
                        }

                        is NetworkResponse.Success -> {
                            // Store the next reward time in milliseconds
                            val timeInMillis = if (it.value.nextRewardTimeLeft > 0)  it.value.nextRewardTimeLeft * 1000 else  it.value.nextRewardTimeLeft
                            // Positive seconds are stored as milliseconds, e.g. 3600 becomes
                            // 3600000; zero or negative values are stored unchanged.
                            UserSession.setNextRewardTime(timeInMillis)
                        }

                        else -> {
                            // Any other response marks the reward as available
                            rewardAvailable.postValue(true)
                        }
                    }
                }
        }
    }

}
