/*
 * Carries a VPN profile and notification settings, and acts as the factory that builds a
 * StrongSwanVpnController from them. The controller gets the notification settings directly, and
 * reads the profile back from this configuration when it starts the VPN service.
 */
package app.vpn.config

import android.content.Context
import app.vpn.log.VpnConnectionFactory
import app.vpn.network.NetworkStateProvider
import app.vpn.notification.config.NotificationSettings
import app.vpn.profile.VpnProfile
import app.vpn.service.StrongSwanVpnController
import app.vpn.state.VpnEventSource

data class StrongSwanConfiguration(
    val vpnProfile: VpnProfile,
    val notificationConfiguration: NotificationSettings
) : VpnConnectionFactory<StrongSwanVpnController> {
    override fun create(
        context: Context,
        vpnStateManager: VpnEventSource,
        networkStateProvider: NetworkStateProvider
    ): StrongSwanVpnController {
        // Passing this configuration as the last argument is how the controller later reaches
        // vpnProfile.
        return StrongSwanVpnController(
            context,
            vpnStateManager,
            networkStateProvider,
            notificationConfiguration,
            this
        )
    }
}
