/*
 * Pairs a Notification with its id and packs both into a NotificationConfig.
 */
package app.vpn.model3

import android.app.Notification
import app.vpn.notification.config.NotificationConfig

data class VpnNotification(val notification: Notification, val notificationId: Int) {
    /**
     * Builds a fresh config on every call; nothing is cached.
     */
    fun buildConfiguration(): NotificationConfig {
        val builder = NotificationConfig.newBuilder()
        builder.setNotification(notification)
        builder.setNotificationId(notificationId)
        return builder.build()
    }
}
