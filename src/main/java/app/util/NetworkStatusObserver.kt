/*
 * Tracks whether the device has a network connection and passes each change to registered
 * listeners on the main thread. Initialising the object registers one source with the system: a
 * default-network callback on API 24 and later, or a connectivity broadcast receiver before that.
 * Both feed the same connected and disconnected handlers, which record the latest state so
 * addListener can replay it to a new listener.
 */
package app.util

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.velvalin.freemoney.pro.app.VelvalinApp
import java.util.concurrent.CopyOnWriteArraySet

@SuppressLint("NewApi")
object NetworkStatusObserver {

    interface ConnectionListener {
        fun onConnected()
        fun onDisconnected()
    }

    private const val TAG = "NetworkStatusObserver"

    /**
     * The state is unknown until the first callback, so listeners asking for the current state
     * hear nothing before it.
     */
    private const val NETWORK_UNKNOWN = 0
    private const val NETWORK_NONE = 2
    private const val NETWORK_CONNECTED = 1

    /** Written on the network callback's thread and read wherever a listener is added. */
    @Volatile
    private var networkState = NETWORK_UNKNOWN
    /**
     * A copy-on-write set, so a dispatch loop is not disturbed by listeners added or removed
     * during it, and adding the same listener twice keeps one entry.
     */
    @JvmField
    val listeners = CopyOnWriteArraySet<ConnectionListener>()
    private val networkCallbackLazy = lazy {
        ConnectivityCallback()
    }
    private val receiverLazy: Lazy<ConnectivityReceiver> = lazy {
        ConnectivityReceiver()
    }

    /**
     * Runs once, on first access to the object, so no connectivity events are observed before
     * something touches NetworkStatusObserver.
     */
    init {
        // Register the correct listener based on OS version
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            (VelvalinApp.getInstance().applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .registerDefaultNetworkCallback(networkCallbackLazy.value)
        } else {
            val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            Log.d(TAG, "Registering Network status broadcast receiver")
            VelvalinApp.getInstance().applicationContext.registerReceiver(receiverLazy.value, intentFilter)
        }
    }

    private fun onNetworkConnected() {
        Log.d(TAG, "Network connected back")

        networkState = NETWORK_CONNECTED
        // State is written before any listener runs, so an addListener call made before a posted
        // dispatch runs already sees the new state.
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            listeners.forEach {
                it.onConnected()
            }
        } else {
            Handler(Looper.getMainLooper()).post {
                listeners.forEach {
                    it.onConnected()
                }
            }
        }
    }

    private fun onNetworkDisconnected() {
        Log.d(TAG, "Network was disconnected")
        networkState = NETWORK_NONE
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            listeners.forEach {
                it.onDisconnected()
            }
        } else {
            Handler(Looper.getMainLooper()).post {
                listeners.forEach {
                    it.onDisconnected()
                }
            }
        }
    }

    internal class ConnectivityCallback : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            Log.d(TAG, "Connectivity Manager - OnAvailable")
            onNetworkConnected()
        }

        override fun onLost(network: Network) {
            Log.d(TAG, "Connectivity Manager - OnLost")
            onNetworkDisconnected()
        }
    }

    internal class ConnectivityReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            // Without a context the connectivity service cannot be reached, so the broadcast is
            // ignored.
            context ?: return
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            @Suppress("DEPRECATION")
            val networkInfo = connectivityManager.activeNetworkInfo
            // The intent's contents are not read; every broadcast re-reads the active network, so
            // repeated broadcasts can notify listeners again with an unchanged state.
            if (networkInfo != null && networkInfo.isConnected) {
                Log.d(TAG, "Broadcast Manager - OnAvailable")
                onNetworkConnected()
            } else {
                Log.d(TAG, "Broadcast Manager - OnLost")
                onNetworkDisconnected()
            }
        }
    }

    /**
     * Add connection listener
     *
     * @param listener instance of [ConnectionListener]
     * @param applyCurrentState inform listener about current state immediately
     */
    fun addListener(listener: ConnectionListener, applyCurrentState: Boolean) {
        listeners.add(listener)
        if (!applyCurrentState) {
            return
        }
        // While the state is still unknown neither callback fires, and this replay runs on the
        // caller's thread rather than being posted to the main thread.
        if (networkState == NETWORK_CONNECTED) {
            listener.onConnected()
        } else if (networkState == NETWORK_NONE) {
            listener.onDisconnected()
        }
    }


}
