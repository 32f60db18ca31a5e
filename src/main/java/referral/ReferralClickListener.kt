/*
 * Handles taps on the referral screen's two controls, chosen by the type number given at
 * construction. Type 0 acts on the view model's current referAndEarnType. Inviting logs an
 * analytics event, marks linkState loading and requests a short Firebase dynamic link, whose
 * result goes to ReferralLinkCallback. The other states regenerate or refetch the code. Any other
 * type copies the current code to the clipboard and shows a toast.
 */
package referral

import android.os.Bundle
import android.view.View
import analytics.AnalyticsTracker.analytics
import app.referral.ReferralLinkCallback
import app.util.AppUtils
import app.util.ReferralLinkBuilder
import app.util.UserSession
import com.approx.white.digicoinz.R
import com.velvalin.freemoney.pro.model.LocalResponse
import com.velvalin.freemoney.pro.model.ReferAndEarnEnum
import com.velvalin.freemoney.pro.model.ReferralDeepLinkModel
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

class ReferralClickListener(val fragment: ReferralFragment, val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val vm = fragment.getViewModel()
                when (vm.referAndEarnType) {
                    ReferAndEarnEnum.REFER_A_FRIEND_NOW -> {
                        val userId = UserSession.userId
                        val params = Bundle()
                        params.putString("user_id", userId)
                        analytics.logEvent("referral_code_invite", params)

                        // Create a short dynamic link for the referral code
                        vm.linkState.value = LocalResponse.loading()
                        // When no referral code is loaded, nothing more happens here after
                        // linkState is set to loading.
                        vm.referralCode?.referralCode.let { referralCode ->
                            if (referralCode != null) {
                                val deepLinkModel = ReferralDeepLinkModel(
                                    userId = UserSession.userId,
                                    userName = UserSession.userName,
                                    referralCode = referralCode
                                )
                                val referralLinkCallback = ReferralLinkCallback(vm)

                                FirebaseDynamicLinks.getInstance()

                                val linkBuilder = ReferralLinkBuilder(
                                    deepLinkModel,
                                    referralLinkCallback
                                )
                                val builder = FirebaseDynamicLinks.getInstance()
                                    .createDynamicLink()
                                // ReferralLinkBuilder is called like a function on the
                                // dynamic-link builder, so its setup is applied before
                                // buildShortDynamicLink runs.
                                linkBuilder(builder)
                                builder.buildShortDynamicLink()
                            }
                        }
                    }
                    ReferAndEarnEnum.GENERATE_NEW_CODE -> {
                        vm.generateReferralCode()
                    }
                    ReferAndEarnEnum.RETRY -> {
                        vm.fetchReferralCode()
                    }
                    else -> {
                    }
                }
            }
            else -> {
                val vm = fragment.getViewModel()
                // This is logged before copying, whether or not a code is present.
                vm.logReferralCodeCopied()
                fragment.context?.let {
                    // The copy runs only while the fragment has a context, but the toast below is
                    // shown either way.
                    AppUtils.copyToClipboard(it, vm.referralCode?.referralCode)
                }
                AppUtils.showToast(fragment, R.string.copied, 0)
            }
        }
    }
}
