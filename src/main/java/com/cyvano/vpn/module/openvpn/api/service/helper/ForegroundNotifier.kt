package com.cyvano.vpn.module.openvpn.api.service.helper

import android.app.Notification
import android.app.Service

/**
 * Puts the VPN service in the foreground with the notification the app handed it.
 */
class ForegroundNotifier {
    fun show(id: Int, notification: Notification, service: Service) {
        service.startForeground(id, notification)
    }
}
