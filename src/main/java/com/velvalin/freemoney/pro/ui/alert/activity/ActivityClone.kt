/*
 * Shows a fixed layout and wires nothing. It extends AppCompatActivity directly, so none of
 * BaseActivity's checks or setup hooks run here.
 */
package com.velvalin.freemoney.pro.ui.alert.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.approx.white.digicoinz.R

/**
 * Opened by BaseActivity when the app fails its tamper check.
 */
class ActivityClone : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clone)
    }
}
