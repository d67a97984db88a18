/*
 * Injection happens inside onReceive, on every broadcast, because the system creates the receiver;
 * the injected field is then used straight away.
 */
package com.solrenex.ipvanisi.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.solrenex.ipvanisi.IpvApplication
import com.solrenex.ipvanisi.factory.NetworkStateProcessor
import javax.inject.Inject

/**
 * A connectivity change re-runs the insecure-network check.
 */
class NetworkReceiver : BroadcastReceiver() {

    @Inject lateinit var networkStateProcessor: NetworkStateProcessor

    override fun onReceive(context: Context, intent: Intent?) {
        // This must run before the field is read, because reading an uninjected lateinit throws
        // UninitializedPropertyAccessException.
        IpvApplication.getAppComponent().inject(this)
        networkStateProcessor.evaluateNetwork()
    }
}
