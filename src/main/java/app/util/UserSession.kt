package app.util

import android.content.Context
import android.content.SharedPreferences
import com.approx.white.digicoinz.R
import com.velvalin.freemoney.pro.app.VelvalinApp
import com.velvalin.freemoney.pro.model.ReferralDeepLinkModel
import com.velvalin.freemoney.pro.model.ReferralValidityModel
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The signed-in user's session and the app's saved choices, kept in one SharedPreferences file.
 * Every change reaches the registered listeners through PreferenceChangeDispatcher, which holds
 * [lock] while it forwards it.
 */
object UserSession {

    @JvmField
    val lock = Any()

    @JvmField
    val listeners: MutableSet<SharedPreferences.OnSharedPreferenceChangeListener> = CopyOnWriteArraySet()

    /**
     * The current Application's file. The dispatcher is registered on each read (a no-op once done;
     * SharedPreferences keeps its listeners weakly, the dispatcher is a static singleton).
     */
    @JvmStatic
    val preferences: SharedPreferences
        get() = VelvalinApp.getInstance().getSharedPreferences("user_session", Context.MODE_PRIVATE).also {
            it.registerOnSharedPreferenceChangeListener(PreferenceChangeDispatcher.instance)
        }

    fun registerListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        listeners.add(listener)
    }

    fun unregisterListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        listeners.remove(listener)
    }

    private fun string(key: String, default: String = ""): String =
        preferences.getString(key, default) ?: default

    private fun edit(block: SharedPreferences.Editor.() -> Unit) {
        synchronized(lock) {
            preferences.edit().apply(block).apply()
        }
    }

    fun getInt(key: String, default: Int): Int = preferences.getInt(key, default)

    fun putInt(key: String, value: Int) = edit { putInt(key, value) }

    fun getLong(key: String, default: Long): Long = preferences.getLong(key, default)

    // The sign-in response's fields may be missing: null is stored as "".
    var accessToken: String?
        get() = string("ACCESS_TOKEN")
        set(value) = edit { putString("ACCESS_TOKEN", value.orEmpty()) }

    var refreshToken: String?
        get() = string("REFRESH_TOKEN")
        set(value) = edit { putString("REFRESH_TOKEN", value.orEmpty()) }

    var userId: String
        get() = string("USER_ID")
        set(value) = edit { putString("USER_ID", value) }

    var userName: String
        get() = string("USER_NAME")
        set(value) = edit { putString("USER_NAME", value) }

    /** [userName] under the name of the sign-in response's field. */
    var fullName: String?
        get() = userName
        set(value) {
            userName = value.orEmpty()
        }

    var email: String?
        get() = string("USER_EMAIL")
        set(value) = edit { putString("USER_EMAIL", value.orEmpty()) }

    var phoneNumber: String?
        get() = string("USER_PHONE")
        set(value) = edit { putString("USER_PHONE", value.orEmpty()) }

    var walletId: String?
        get() = string("WALLET_ID")
        set(value) = edit { putString("WALLET_ID", value.orEmpty()) }

    var newUser: Boolean
        get() = preferences.getBoolean("IS_NEW_USER", true)
        set(value) = edit { putBoolean("IS_NEW_USER", value) }

    var deviceId: String
        get() = string("DEVICE_ID")
        set(value) = edit { putString("DEVICE_ID", value) }

    var showTutorial: Boolean
        get() = preferences.getBoolean("SHOW_TUTORIAL", true)
        set(value) = edit { putBoolean("SHOW_TUTORIAL", value) }

    val appName: String
        get() = VelvalinApp.getInstance().getString(R.string.app_name)

    fun isLoggedIn(): Boolean = preferences.getBoolean("IS_LOGGED_IN", false)

    var loggedIn: Boolean
        get() = isLoggedIn()
        set(value) = edit { putBoolean("IS_LOGGED_IN", value) }

    /** Signing in goes through the phone number's OTP, so a signed-in user has a verified mobile. */
    fun isMobileVerified(): Boolean = isLoggedIn()

    fun isOnHold(): Boolean = preferences.getBoolean("IS_ACCOUNT_ON_HOLD", false)

    /** The server's "user disabled" answer is the suspended account the dashboard shows. */
    fun isUserDisabled(): Boolean = preferences.getBoolean("IS_ACCOUNT_SUSPENDED", false)

    fun setUserDisabled(value: Boolean) = edit { putBoolean("IS_ACCOUNT_SUSPENDED", value) }

    fun isSessionExpired(): Boolean = preferences.getBoolean("IS_SESSION_EXPIRED", false)

    fun setSessionExpired(value: Boolean) = edit { putBoolean("IS_SESSION_EXPIRED", value) }

    fun isForceUpdate(): Boolean = preferences.getBoolean("IS_FORCE_UPDATE", false)

    fun setForceUpdate(value: Boolean) = edit { putBoolean("IS_FORCE_UPDATE", value) }

    /** A number as text; "0" until the first balance arrives. */
    fun getWalletBalance(): String = string("WALLET_BALANCE_IN_VELVALIN", "0")

    fun setWalletBalance(value: String) = edit { putString("WALLET_BALANCE_IN_VELVALIN", value) }

    /** Countdown to the next daily reward in milliseconds. */
    fun setNextRewardTime(value: Long) = edit { putLong("NEXT_REWARD_TIME", value) }

    /** Written by LocaleUtils.setAppLanguage; empty until a language is chosen. */
    fun getLanguageCode(): String = string("SELECTED_LANGUAGE")

    fun isLanguageSelected(): Boolean = preferences.getBoolean("IS_LANGUAGE_SELECTED", false)

    fun setLanguageSelected(value: Boolean) = edit { putBoolean("IS_LANGUAGE_SELECTED", value) }

    fun isReferralLinkVisited(): Boolean = preferences.getBoolean("IS_REFERRAL_LINK_VISITED", false)

    fun setReferralLinkVisited(value: Boolean) = edit { putBoolean("IS_REFERRAL_LINK_VISITED", value) }

    /** The referral link's code once the server validated it; the sign-up form is filled from it. */
    var referral: ReferralValidityModel?
        get() = string("REFERRAL_CODE").ifEmpty { null }
            ?.let { ReferralValidityModel(true, ReferralDeepLinkModel(referralCode = it)) }
        set(value) = edit { putString("REFERRAL_CODE", value?.referralDeepLinkModel?.referralCode.orEmpty()) }

    /** Drops the signed-in user's data (a suspension too); device id, language and app flags stay. */
    fun clearSession() = edit {
        listOf(
            "ACCESS_TOKEN", "REFRESH_TOKEN", "USER_ID", "USER_NAME", "USER_EMAIL", "USER_PHONE",
            "WALLET_ID", "IS_NEW_USER", "WALLET_BALANCE_IN_VELVALIN", "NEXT_REWARD_TIME",
            "IS_ACCOUNT_SUSPENDED",
        ).forEach { remove(it) }
        putBoolean("IS_LOGGED_IN", false)
    }
}

/** The session's user id under the name the Kotlin callers use. */
fun UserSession.getUserId(): String = userId
