/*
 * Reacts to VPN state changes by updating the connection notification. It then refreshes the basic
 * home-screen widgets on every call and, on Android N and later, asks the quick-settings tile to
 * rebind.
 */
package com.solrenex.ipvanisi.tile

import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.service.quicksettings.TileService

import app.subscription.Listener

import com.solrenex.ipvanisi.IpvApplication
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.vpn.VpnNotifier
import com.solrenex.ipvanisi.widget.QuickSettingsTile
import com.solrenex.ipvanisi.widget.WidgetBasic
import com.solrenex.ipvanisi.widget.WidgetUpdater

class ConnectionStateUpdater(
        private val context: Context
) : Listener {

    private val notifier = VpnNotifier(context)

    override fun onStateChanged(state: Int) {
        // States 0 and 3 both clear notifications, and 2 shows a title formatted with the current
        // vpnConfig. Any value outside 0 to 3 leaves the notification untouched but still
        // refreshes the widgets and the tile.
        when (state) {
            0 -> {
                notifier.clearNotifications()
            }
            1 -> {
                notifier.showMessage(R.string.vpn_connection_notification_label_connecting)
            }
            2 -> {
                notifier.showFormattedMessage(
                        R.string.vpn_connection_notification_label_title_format,
                        IpvApplication.vpnSdk.vpnConfig
                )
            }
            3 -> {
                notifier.clearNotifications()
            }
        }

        WidgetUpdater.updateWidgets(context, WidgetBasic::class.java)

        // TileService exists only from API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            TileService.requestListeningState(
                    context,
                    ComponentName(context, QuickSettingsTile::class.java)
            )
        }
    }
}
