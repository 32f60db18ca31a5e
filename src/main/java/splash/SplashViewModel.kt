/*
 * Reads referral details from the launch intent and publishes the outcome through resultLiveData
 * as a LocalResponse success or error. The query parameters of the launch URI are tried first.
 * Otherwise a DynamicLinkClient resolves the intent, and its listener reports back through
 * ReferralLinkCallback. All three paths end in that callback.
 */
package splash

import android.content.Intent
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.referral.DynamicLinkClient
import app.util.DynamicLinkListener
import app.util.UserSession
import com.velvalin.freemoney.pro.app.VelvalinApp
import com.velvalin.freemoney.pro.callback.DynamicLinkResultCallback
import com.velvalin.freemoney.pro.model.LocalResponse
import com.velvalin.freemoney.pro.model.ReferralDeepLinkModel
import kotlinx.coroutines.launch

class SplashViewModel : ViewModel() {
    val resultLiveData = MutableLiveData<LocalResponse<ReferralDeepLinkModel>>()

    fun resolveIntentData(intent: Intent) {
        viewModelScope.launch {
            // If the link was already visited, no value is ever posted, so observers receive
            // nothing.
            if (UserSession.isReferralLinkVisited()) return@launch
            // This callback is shared by the direct-URI path, the dynamic link listener and the
            // catch block, so every outcome lands in the same LiveData.
            val referralLinkCallback = ReferralLinkCallback(this@SplashViewModel)
            Log.d("FirebaseDynamicLinkHelp", "resolveDynamicLink")
            try {
                // referral parameters in the launch uri are used when all of them are present
                intent.data?.let { uri ->
                    val userId = uri.getQueryParameter("userId")
                    val userName = uri.getQueryParameter("userName")
                    val referralCode = uri.getQueryParameter("referralCode")
                    if (!userId.isNullOrEmpty() && !userName.isNullOrEmpty() && !referralCode.isNullOrEmpty()) {
                        referralLinkCallback.onSuccess(
                            ReferralDeepLinkModel(
                                userId,
                                userName,
                                referralCode
                            )
                        )
                        // Returning here skips the dynamic link client, so a complete URI produces
                        // exactly one success.
                        return@launch
                    }
                }

                val client = DynamicLinkClient(intent)
                client.startConnection(DynamicLinkListener(client, referralLinkCallback))
            } catch (t: Throwable) {
                Log.d("FirebaseDynamicLinkHelp", "onFailure")
                // A Throwable that is not an Exception, such as an Error, is wrapped so that
                // onFailed always receives an Exception.
                referralLinkCallback.onFailed(t as? Exception ?: Exception(t))
            }
        }
    }


    class ReferralLinkCallback(private val viewModel: SplashViewModel) :
        DynamicLinkResultCallback {
        override fun onFailed(e: Exception?) {
            // A null exception produces an error whose message is null.
            viewModel.resultLiveData.value = LocalResponse.error(e?.message)
        }

        override fun onSuccess(dataModel: ReferralDeepLinkModel) {
            viewModel.resultLiveData.value = LocalResponse.success(dataModel)
        }
    }
}
