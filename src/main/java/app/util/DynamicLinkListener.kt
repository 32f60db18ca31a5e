package app.util

import android.net.Uri
import app.referral.DynamicLinkClient
import com.velvalin.freemoney.pro.callback.DynamicLinkResultCallback
import com.velvalin.freemoney.pro.model.ReferralDeepLinkModel

/**
 * Turns a referral deep link (userId, userName and referralCode query parameters) into the
 * referral model; no link means no referral, so the callback hears nothing.
 */
class DynamicLinkListener(client: DynamicLinkClient, private val callback: DynamicLinkResultCallback) {

    fun onLinkReceived(link: Uri?) {
        link ?: return
        val userId = link.getQueryParameter("userId")
        val userName = link.getQueryParameter("userName")
        val referralCode = link.getQueryParameter("referralCode")
        if (userId.isNullOrEmpty() || userName.isNullOrEmpty() || referralCode.isNullOrEmpty()) {
            callback.onFailed(null)
        } else {
            callback.onSuccess(ReferralDeepLinkModel(userId, userName, referralCode))
        }
    }

    fun onFailed(e: Exception) {
        callback.onFailed(e)
    }
}
