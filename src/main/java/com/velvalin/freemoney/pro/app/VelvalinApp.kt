/*
 * Sets up process-wide services when the app process starts. It stores itself in the companion
 * field, then registers a process lifecycle observer and starts Koin. It then initializes
 * Firebase: performance collection, remote config defaults and fetch, and user ids for analytics
 * and crashlytics. On Android O and later it creates three notification channels, then assigns a
 * random device id if none exists and limits the Lottie cache. Because createNotificationChannel
 * reads the companion's application field, that field must be set before the channels are created.
 */
package com.velvalin.freemoney.pro.app

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.airbnb.lottie.LottieCompositionFactory
import com.approx.white.digicoinz.R
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.remoteconfig.ktx.remoteConfig
import app.util.AccountDialogs
import app.util.ActivityUtils
import app.util.UserSession
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class VelvalinApp : Application() {
    /**
     * ProcessLifecycleOwner reports onStart and onStop for the whole process, not per activity, so
     * these fire when the app as a whole enters the foreground or leaves it.
     */
    val defaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            // GlobalScope is bound to no lifecycle, so the refresh keeps running if the app goes
            // to the background again; withContext moves the work off the main thread.
            GlobalScope.launch{
                withContext(Dispatchers.IO){
                    AccountDialogs.refresh()

                }
            }
        }

        override fun onStop(owner: LifecycleOwner) {

            // Each time the app leaves the foreground, the locales recorded for its activities are
            // dropped.
            ActivityUtils.activityLocales.clear()

        }

    }
    override fun onCreate() {
        super.onCreate()
        // Must run before createNotificationChannel and before any getInstance call, because
        // reading the lateinit field earlier throws UninitializedPropertyAccessException.
        application = this
        ProcessLifecycleOwner.get().lifecycle.addObserver(defaultLifecycleObserver)
        startKoin {
            androidContext(this@VelvalinApp)
            modules(AppModule.modules)

        }
        FirebaseApp.initializeApp(this)
        FirebasePerformance.getInstance().isPerformanceCollectionEnabled = true

        val remoteConfig = Firebase.remoteConfig
        // Readers of these keys get these defaults until a fetched set has been activated.
        remoteConfig.setDefaultsAsync(
            mapOf(
                Pair("shouldShowReviewDialog", true),
                Pair("shouldShowConversionRate", true),
                Pair("manualUpdate", ""),
                Pair("homeTabs", ""),

                )
        )
        // Fetch with a 60 second minimum interval, then activate the fetched values
        remoteConfig.fetch(60).onSuccessTask { remoteConfig.activate() }
        // A user id is attached only when a session is logged in; otherwise none is set here.
        UserSession.let {
            if (it.isLoggedIn()) {
                Firebase.analytics.setUserId(it.userId)

                Firebase.crashlytics.setUserId(it.userId)
            }
        }

        // Notification channels exist only from API 26 (O), so older devices skip this block.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            val defaultChannel =
                application.getString(R.string.default_notification_channel_id)

            val description =
                application.getString(R.string.default_channel_description)

            createNotificationChannel(defaultChannel, description, NotificationManager.IMPORTANCE_DEFAULT)
            val offersChannel =

                application.getString(R.string.offers_notification_channel_id)

            val offersDescription =

                application.getString(R.string.offers_channel_description)

            createNotificationChannel(offersChannel, offersDescription, NotificationManager.IMPORTANCE_HIGH)

            val promotionsChannel =

                application.getString(R.string.promotions_notification_channel_id)

            val promotionsDescription =

                application.getString(R.string.promotions_channel_description)

            createNotificationChannel(
                promotionsChannel,
                promotionsDescription,
                NotificationManager.IMPORTANCE_DEFAULT
            )
        }
        // A new random id is generated only when deviceId is empty, so an existing id is left as
        // it is.
        UserSession.let {
            if (it.deviceId.isEmpty()) {
                it.deviceId = UUID.randomUUID().toString()
            }
        }


        // Keep only a couple of Lottie compositions in memory
        LottieCompositionFactory.setMaxCacheSize(2)
    }



    private fun createNotificationChannel(
        id: String,
        description: String,
        importance: Int,
    ) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // The id string also serves as the channel's user-visible name.
            val name = id
            val channel = NotificationChannel(id, name, importance).apply {
                this.description = description
            }

            // Creating a channel whose id already exists does not reset importance the user has
            // changed, so running this on every launch is harmless.
            val notificationManager =
                application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }



    companion object {
        /**
         * Assigned in onCreate; getInstance throws if it is called before then.
         */
        lateinit var application: Application

        /** The running application, under the one name the rest of the app reaches it by. */
        @JvmStatic
        fun getInstance(): Application = application
    }
}
