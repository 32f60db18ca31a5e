/*
 * Relays the result of dynamic link generation into the view model's linkState, as a success
 * holding the URL or as an error, using postValue so either outcome is delivered through the main
 * thread.
 */
package app.referral

import com.velvalin.freemoney.pro.callback.DynamicLinkGenerationCallback
import com.velvalin.freemoney.pro.model.LocalResponse

class ReferralLinkCallback(private val viewModel: ReferralViewModel) :
    DynamicLinkGenerationCallback {

    override fun onSuccess(url: String) {
        viewModel.linkState.postValue(
            LocalResponse.Companion.success(url)
        )
    }

    override fun onFailed(e: Exception?) {
        // The exception is dropped, so observers see only a bare error with no cause.
        viewModel.linkState.postValue(
            LocalResponse.Companion.error()
        )
    }
}
