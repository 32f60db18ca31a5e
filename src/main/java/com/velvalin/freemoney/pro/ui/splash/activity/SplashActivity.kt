package com.velvalin.freemoney.pro.ui.splash.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import app.base.BaseActivity
import app.languagepicker.LanguagePickerFragment
import app.referral2.ReferralListener
import app.util.UserSession
import com.approx.white.digicoinz.R
import com.velvalin.freemoney.pro.callback.RetryCallback
import com.velvalin.freemoney.pro.model.LocalResponse
import com.velvalin.freemoney.pro.model.ReferralDeepLinkModel
import com.velvalin.freemoney.pro.model.ReferralValidityModel
import com.velvalin.freemoney.pro.ui.dashboard.activity.DashBoardActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import splash.SplashViewModel

/**
 * The launcher: resolves the referral link the app was opened with and shows the first-run
 * language picker with it; confirming the language opens the dashboard.
 */
class SplashActivity : BaseActivity(), ReferralListener, RetryCallback {

    private val viewModel: SplashViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        viewModel.resultLiveData.observe(this) { showLanguagePicker(it) }
        if (savedInstanceState == null) {
            showLanguagePicker(null)
            viewModel.resolveIntentData(intent)
        }
    }

    override fun bindActivityLayout() {}

    override fun initActivityViews() {}

    private fun showLanguagePicker(result: LocalResponse<ReferralDeepLinkModel>?) {
        val referral = when (result) {
            is LocalResponse.Success -> ReferralValidityModel(isValid = true, referralDeepLinkModel = result.data)
            is LocalResponse.Error -> ReferralValidityModel(isValid = false, errorMessage = result.message)
            else -> null
        }
        val picker = LanguagePickerFragment()
        picker.arguments = bundleOf("REFERRAL_VALIDITY_MODEL" to referral)
        supportFragmentManager.beginTransaction().replace(R.id.container, picker).commit()
    }

    override fun onLanguageConfirmed() {
        UserSession.setReferralLinkVisited(true)
        startActivity(Intent(this, DashBoardActivity::class.java))
        finish()
    }

    override fun onRetryClicked() {
        viewModel.resolveIntentData(intent)
    }
}
