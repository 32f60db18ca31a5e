/*
 * Exposes the wheel, spin and balance state as LiveData and loads the wheel as soon as it is
 * created. loadSpinWheelInfo restarts the next-spin countdown on every success. onSpinFinished
 * reloads the balance and the wheel, so the countdown restarts from the new time. nextSpinTimer is
 * the only timer and is cancelled whenever a new one starts and when the model is cleared.
 */
package viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.UserViewModel
import app.network.continuations.SpinWheelServiceHolder
import app.network.continuations.SpinWheelInfoFetcher
import app.util.UserData
import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.model.SpinReward
import com.velvalin.freemoney.pro.model.SpinWheelInfoModel
import com.velvalin.freemoney.pro.model.UsersBalance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Spin & Win: the wheel's info (cost, prizes, next-spin time), a spin's result, the wallet balance,
 * and the seconds left until the next spin (0 when a spin is allowed).
 */
class RouletteViewModel(private val repository: SpinWheelServiceHolder) : UserViewModel() {
    @JvmField
    val rouletteData = MutableLiveData<NetworkResponse<SpinWheelInfoModel>>()
    @JvmField
    val spinData = MutableLiveData<NetworkResponse<SpinReward>>()
    @JvmField
    val walletData: LiveData<NetworkResponse<UsersBalance>> = UserData.balanceLiveData
    @JvmField
    val nextSpinSecondsLeft = MutableLiveData<Long>()
    private var nextSpinTimer: CountDownTimer? = null

    init {
        loadSpinWheelInfo()
        UserData.refreshUserBalance()
    }

    fun retry() = loadSpinWheelInfo()

    fun loadSpinWheelInfo() {
        viewModelScope.launch {
            // flowOn runs the fetch on repository.dispatcher while collect stays on
            // viewModelScope, so the LiveData values are set there. The countdown starts before
            // rouletteData changes.
            flow(SpinWheelInfoFetcher(repository)).flowOn(repository.dispatcher).collect {
                if (it is NetworkResponse.Success) startNextSpinTimer(it.value.nextSpinTimeLeft)
                rouletteData.value = it
            }
        }
    }

    /** One spin; a spin already in flight is not repeated. */
    fun spin() {
        if (spinData.value is NetworkResponse.Loading) return
        viewModelScope.launch {
            // viewModelScope runs on Dispatchers.Main.immediate. When spin() is called on the main
            // thread, Loading is therefore set before it returns, and a second tap is stopped by
            // the check above.
            spinData.value = NetworkResponse.loading()
            val body = "{}".toRequestBody("application/json".toMediaType())
            spinData.value = safeApiCall(repository.dispatcher) { repository.service.spin(body) }
        }
    }

    /** The wheel stopped: the balance and the next-spin time follow the spin. */
    fun onSpinFinished() {
        UserData.refreshUserBalance()
        loadSpinWheelInfo()
    }

    private fun startNextSpinTimer(secondsLeft: Long) {
        nextSpinTimer?.cancel()
        // A negative time shows as 0 and starts no timer. For example, 90 starts a 90,000 ms timer
        // whose ticks post 90, 89 and so on, truncated to whole seconds.
        nextSpinSecondsLeft.value = secondsLeft.coerceAtLeast(0)
        if (secondsLeft <= 0) return
        nextSpinTimer = object : CountDownTimer(secondsLeft * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                nextSpinSecondsLeft.value = millisUntilFinished / 1000
            }

            override fun onFinish() {
                nextSpinSecondsLeft.value = 0L
            }
        }.start()
    }

    override fun onCleared() {
        super.onCleared()
        nextSpinTimer?.cancel()
    }
}
