/*
 * Launch flow in three steps. SplashViewModel reads the launch intent and posts a LocalResponse.
 * validate turns that into a ReferralValidityModel, either directly or after a server call.
 * showLanguagePicker then replaces the picker with one carrying that model. When
 * LanguagePickerListener reports the language confirmed, the activity either shows the tutorial or
 * goes straight to openDashboard. A fragment lifecycle callback opens the dashboard once the last
 * tutorial dialog has been destroyed.
 */
package com.velvalin.freemoney.pro.ui.splash.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.liveData
import app.base.BaseActivity
import app.languagepicker.LanguagePickerFragment
import app.network.continuations.ReferralServiceHolder
import app.referral2.LanguagePickerListener
import app.util.UserSession
import app.util.safeApiCall
import com.approx.white.digicoinz.R
import com.velvalin.freemoney.pro.callback.RetryCallback
import com.velvalin.freemoney.pro.model.LocalResponse
import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.model.ReferralDeepLinkModel
import com.velvalin.freemoney.pro.model.ReferralValidityModel
import com.velvalin.freemoney.pro.ui.dashboard.activity.DashBoardActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import splash.SplashViewModel
import tutorial.StartTutorialFragment

/**
 * The launcher: resolves the referral link the app was opened with, has the server validate its
 * code and shows the first-run language picker with the answer (a valid referral is kept in the
 * session for the sign-up form); confirming the language offers the tutorial (while the prompt is
 * on), then opens the dashboard once the tutorial's sheets are closed.
 */
class SplashActivity : BaseActivity(), LanguagePickerListener, RetryCallback {

    /**
     * Resolved by Koin and scoped to this activity, so a result it holds survives rotation.
     */
    private val viewModel: SplashViewModel by viewModel()
    /**
     * Provides both the service and the dispatcher used for the referral validation call.
     */
    private val referrals: ReferralServiceHolder by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Registered before any fragment exists. Passing false watches only this manager's own
        // fragments, not nested ones.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // Rotation also destroys the dialogs. Without the isChangingConfigurations check, the
            // dashboard would open in the middle of the tutorial. The isFinishing check prevents a
            // second launch after openDashboard.
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                // The last tutorial sheet closed (each one opens the next before it goes).
                if (f is DialogFragment && !isFinishing && !isChangingConfigurations &&
                    fm.fragments.none { it is DialogFragment && it !== f }) openDashboard()
            }
        }, false)
        // Observed on every creation, including recreation, so a result the view model still holds
        // replays into validate and rebuilds the picker with the referral.
        viewModel.resultLiveData.observe(this) { validate(it) }
        if (savedInstanceState == null) {
            // The picker appears at once with no referral. validate replaces it once the intent is
            // resolved.
            showLanguagePicker(null)
            viewModel.resolveIntentData(intent)
        }
    }

    override fun bindActivityLayout() {}

    override fun initActivityViews() {}

    /** A link without all its parameters is invalid; a complete one is as valid as the server says. */
    private fun validate(result: LocalResponse<ReferralDeepLinkModel>) {
        // Any result other than Success shows an invalid, empty referral. The message is present
        // only when the result is an Error.
        if (result !is LocalResponse.Success) {
            val message = (result as? LocalResponse.Error)?.message
            showLanguagePicker(ReferralValidityModel(false, ReferralDeepLinkModel(), errorMessage = message))
            return
        }
        val code = result.data.referralCode
        // A new liveData is created for each result and observed here. Its block runs once it has
        // an active observer, so the call starts while this activity is started.
        liveData { emit(safeApiCall(referrals.dispatcher) { referrals.service.validateReferralCode(code) }) }
            .observe(this) { answer ->
                val error = (answer as? NetworkResponse.NetworkError)?.error
                val valid = answer is NetworkResponse.Success
                // For example, a NetworkError with errorCode 3 and error text gives isValid false,
                // code 3 and that text. A Success gives isValid true, code 0 and no text. Any
                // other answer is invalid with code 0.
                val referral = ReferralValidityModel(valid, result.data, error?.errorCode ?: 0, error?.error)
                // Only a valid referral is written to the session. An invalid one leaves any
                // earlier value in place.
                if (referral.isValid) UserSession.referral = referral
                showLanguagePicker(referral)
            }
    }

    private fun showLanguagePicker(referral: ReferralValidityModel?) {
        val picker = LanguagePickerFragment()
        // A null referral is stored as a null argument, which the picker receives on its first
        // show.
        picker.arguments = bundleOf("REFERRAL_VALIDITY_MODEL" to referral)
        // Replace swaps out the previous picker, so the one with no referral is replaced by the
        // answered one.
        supportFragmentManager.beginTransaction().replace(R.id.container, picker).commit()
    }

    override fun onLanguageConfirmed() {
        // Marked before branching, so it holds on both the tutorial path and the direct path.
        UserSession.setReferralLinkVisited(true)
        if (UserSession.showTutorial) {
            StartTutorialFragment().show(supportFragmentManager, null)
        } else {
            openDashboard()
        }
    }

    /**
     * Finishing removes the splash, so back from the dashboard does not return here.
     */
    private fun openDashboard() {
        startActivity(Intent(this, DashBoardActivity::class.java))
        finish()
    }

    override fun onRetryClicked() {
        // The same intent is resolved again, and the new result arrives through the observer set
        // in onCreate.
        viewModel.resolveIntentData(intent)
    }
}
