/*
 * Handles the connect and disconnect broadcasts sent by the widget's power button. Connect checks
 * the session off the main thread. Through ConnectResultConsumer, it opens the app with a pending
 * connection when the widget cannot connect directly, and failures only reach
 * ConnectErrorConsumer's log. Disconnect acts at once and then records analytics chosen by the
 * ConnectionTag extra.
 */
package com.solrenex.ipvanisi.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.solrenex.ipvanisi.IpvApplication
import com.solrenex.ipvanisi.StartupState
import com.solrenex.ipvanisi.analytics.AnalyticsTracker
import com.solrenex.ipvanisi.preferences2.StoreHolder
import com.solrenex.ipvanisi.vpn.VpnConnectionHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class WidgetConnectReceiver : BroadcastReceiver(), StoreHolder {

    @Inject lateinit var vpnConnectionHelper: VpnConnectionHelper
    @Inject lateinit var applicationConfiguration: StartupState

    @Inject lateinit var analyticsService: AnalyticsTracker

    override fun onReceive(context: Context, intent: Intent?) {

        if (intent == null || intent.action == null) {
            return
        }

        // Injection comes after the null check, so malformed broadcasts return without building
        // dependencies.
        IpvApplication.getAppComponent().inject(this)

        when (intent.action) {
            ACTION_CONNECT -> {
                vpnConnectionHelper.connectIfSessionValid(context)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ConnectResultConsumer(this, context), ConnectErrorConsumer)
            }
            ACTION_DISCONNECT -> {

                vpnConnectionHelper.disconnectVpn()

                // A missing or unrecognised tag disconnects without recording anything.
                when (intent.getStringExtra("ConnectionTag")){
                    "ConnectionWidget" -> analyticsService.setUserId("Widget")
                    "ConnectionNotification" -> analyticsService.setUserId("Widget")
                }
            }
        }
    }

    companion object {
        /**
         * These action strings must match the ones WidgetBasic puts on its button intents.
         */
        const val ACTION_CONNECT = "com.solrenex.ipvanisi.widget.ACTION_CONNECT"
        const val ACTION_DISCONNECT = "com.solrenex.ipvanisi.widget.ACTION_DISCONNECT"
    }
}
