/*
 * Resolves the launch intent's Firebase dynamic link asynchronously and reports exactly one
 * outcome to the listener: the link's Uri, or the failure's exception.
 */
package app.referral

import android.content.Intent
import app.util.DynamicLinkListener
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

/**
 * Reads the dynamic link the app was opened with and hands its deep link (or null) to the listener.
 */
class DynamicLinkClient(private val intent: Intent) {

    fun startConnection(listener: DynamicLinkListener) {
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener { listener.onLinkReceived(it?.link) }
            .addOnFailureListener { listener.onFailed(it) }
    }
}
