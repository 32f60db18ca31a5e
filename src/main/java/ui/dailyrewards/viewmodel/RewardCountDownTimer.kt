/*
 * Extends CountDownTimer with a one-second interval and writes into the view model's
 * messageLiveData from both callbacks.
 */
package ui.dailyrewards.viewmodel

import android.os.CountDownTimer
import java.util.Locale

/**
 * Counts down to the next daily reward: each second the time left goes to messageLiveData as
 * hh:mm:ss; when the reward is due the message is blank, which hides the label.
 */
class RewardCountDownTimer(private val viewModel: DailyRewardsViewModel, millisInFuture: Long) :
    CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 3,725,400 ms left gives 3725 s and the label 01:02:05.
        // Locale.US keeps the digits ASCII.
        val seconds = millisUntilFinished / 1000
        viewModel.messageLiveData.value =
            String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    override fun onFinish() {
        viewModel.messageLiveData.value = ""
    }
}
