package com.solrenex.ipvanisi.widget

import android.content.Context
import com.solrenex.ipvanisi.vpn.VpnLauncher
import io.reactivex.functions.Consumer

/**
 * This reads the receiver's injected fields, so it may only run after the receiver's onReceive has
 * injected them.
 */
internal class ConnectResultConsumer(private val receiver: WidgetConnectReceiver, private val context: Context) : Consumer<Boolean> {
    override fun accept(connected: Boolean) {
        // The widget could not connect by itself; open the app with a pending connection.
        if (!connected) {

            receiver.analyticsService.logScreen("Widget")
            // The flag is set before the launch so the main activity sees the pending connection
            // when it starts.
            receiver.applicationConfiguration.setPendingServerConnection(true)
            VpnLauncher().startMainActivity(context)
        }
    }
}
