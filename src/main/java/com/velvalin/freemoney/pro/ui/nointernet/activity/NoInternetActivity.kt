/*
 * Full-screen notice that registers with NetworkStatusObserver only while it is in the foreground
 * and closes itself on the first connected event. The disconnected event is ignored because this
 * screen is already showing.
 */
package com.velvalin.freemoney.pro.ui.nointernet.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.util.NetworkStatusObserver
import com.approx.white.digicoinz.R

/**
 * Opened by BaseActivity when the network drops; closes itself when it comes back.
 */
class NoInternetActivity : AppCompatActivity(), NetworkStatusObserver.ConnectionListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_internet)
    }

    override fun onResume() {
        super.onResume()
        // Registering in onResume and removing in onPause means a reconnect that happens while the
        // screen is paused is seen only after the next resume.
        NetworkStatusObserver.addListener(this, true)
    }

    override fun onPause() {
        NetworkStatusObserver.listeners.remove(this)
        super.onPause()
    }

    override fun onConnected() {
        // Finishing returns to whatever screen opened this one.
        finish()
    }

    override fun onDisconnected() {}
}
