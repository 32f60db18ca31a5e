package app.util

import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Process
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.verification.PhoneEntryFragment
import com.approx.white.digicoinz.R
import com.velvalin.freemoney.pro.app.VelvalinApp
import com.velvalin.freemoney.pro.model.ReferralValidityModel
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The account sheets (login, logout), the request headers' device facts, and the checks on other
 * apps (installed, opened today, usage access) that offers and tasks rely on.
 */
object AccountDialogs {

    private val context: Context
        get() = VelvalinApp.getInstance()

    /** Package names installed when [refresh] last ran. */
    @Volatile
    private var installedPackages: Set<String> = emptySet()

    fun getUserLanguage(): String = UserSession.getLanguageCode().ifEmpty { "en" }

    fun getDeviceModel(): String = Build.MODEL

    /** Reloads the installed packages; run on each foreground and before offers load. */
    fun refresh() {
        installedPackages = context.packageManager.getInstalledPackages(0).map { it.packageName }.toSet()
    }

    /** With [recheck] the package manager is asked now; otherwise the list of the last [refresh]. */
    fun isAppInstalled(packageName: String?, recheck: Boolean): Boolean {
        if (packageName.isNullOrEmpty()) return false
        if (!recheck) return packageName in installedPackages
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /** True when the package is not installed, looked up with the given PackageManager flags. */
    fun isAvailableToInstall(packageName: String?, flags: Int): Boolean {
        if (packageName.isNullOrEmpty()) return true
        return try {
            context.packageManager.getPackageInfo(packageName, flags)
            false
        } catch (e: PackageManager.NameNotFoundException) {
            true
        }
    }

    fun isUsageAccessGranted(): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        @Suppress("DEPRECATION")
        val mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /** Usage stats since local midnight show the package in the foreground today. */
    fun wasAppOpenedToday(packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) return false
        val start = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        val manager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        return manager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, start, System.currentTimeMillis())
            .any { it.packageName == packageName && it.lastTimeUsed >= start }
    }

    fun isOnline(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Opens the phone-entry sheet, carrying the referral (or null). */
    fun showLoginDialog(fragmentManager: FragmentManager, referral: ReferralValidityModel?) {
        val fragment = PhoneEntryFragment()
        fragment.arguments = bundleOf("REFERRAL_VALIDITY_MODEL" to referral)
        fragment.show(fragmentManager, fragment.TAG)
    }

    /** Ends the session (an expired one too) and offers the login sheet again. */
    fun logout(fragmentManager: FragmentManager, referral: ReferralValidityModel?) {
        UserSession.clearSession()
        UserSession.setSessionExpired(false)
        showLoginDialog(fragmentManager, referral)
    }

    /** A fresh login ends an expired session and an earlier account's suspension. */
    fun onUserLoggedIn() {
        UserSession.setSessionExpired(false)
        UserSession.setUserDisabled(false)
    }

    /** The daily job: sends the usage basket, then marks the day of month it ran on. */
    fun onNewDay() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                IncentUtils.sendBasket()
                val today = Calendar.getInstance()
                UserSession.putInt("DAY_TO_BASKET_JOB", today.get(Calendar.YEAR) * 1000 + today.get(Calendar.DAY_OF_YEAR))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun openUrl(context: Context?, url: String?): Boolean = AppUtils.openUrl(context, url)

    fun openPrivacyPolicy(context: Context?) {
        AppUtils.openUrl(context, context?.getString(R.string.privacy_policy_url))
    }
}
