/*
 * Bundles the VPN configuration, login credentials and two notification configs into one data
 * class; the fields are private and read through getters, while equals and copy still cover all
 * four.
 */
package app.vpn.connection

import app.vpn.notification.config.NotificationConfig
import com.cyvano.vpn.http.api.model.auth.LoginCredentials

data class ConnectionConfiguration(
    private val vpnConfiguration: VpnConfiguration,
    private val notificationConfiguration: NotificationConfig,
    private val loginCredentials: LoginCredentials,
    private val vpnRevokedNotification: NotificationConfig
) {
    fun getLoginCredentials() = loginCredentials
    fun getNotificationConfiguration() = notificationConfiguration
    fun getVpnConfiguration() = vpnConfiguration
    fun getVpnRevokedNotification() = vpnRevokedNotification
}
