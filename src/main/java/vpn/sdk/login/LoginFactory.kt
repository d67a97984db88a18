/*
 * Turns a chosen server, two notifications and the user's connection settings into the
 * ConnectionConfiguration used to connect.
 */
package vpn.sdk.login

import app.vpn.connection.ConnectionConfiguration
import app.vpn.connection.VpnConfiguration
import app.vpn.model.VpnPort
import app.config.SdkConfig
import app.vpn.model3.ServerInfo
import app.vpn.model3.VpnConnectionConfiguration
import app.vpn.model3.VpnNotification
import com.cyvano.vpn.http.api.model.auth.LoginCredentials

/**
 * Utility function to build a Login Request.
 */

internal fun createLoginRequest(server: ServerInfo,
                       notification: VpnNotification,
                       vpnRevokedNotification: VpnNotification,
                       configuration: VpnConnectionConfiguration, sdkConfig: SdkConfig): ConnectionConfiguration {
        // The username comes from usernameFor with the config's authSuffix; the password is passed
        // through unchanged.
        val credentials = LoginCredentials(configuration.usernameFor(sdkConfig.authSuffix), configuration.password)
        // The server, port, transport and protocol are unwrapped from the settings types into
        // VpnConfiguration's own types, and the remaining flags are copied across.
        val vpnConfiguration = VpnConfiguration(server.toServer(), configuration.scrambleOn, configuration.reconnectOn,
                VpnPort(configuration.port.port), configuration.protocol.transport, configuration.connectionProtocol.vpnProtocol, configuration.debugLevel,
                configuration.splitTunnelApps, configuration.isLocalLanEnabled, configuration.shouldOverrideMobileMtu, configuration.dnsServers)

        // Argument order matters: the normal notification goes before the credentials and the
        // revoked notification after them.
        return ConnectionConfiguration(vpnConfiguration, notification.buildConfiguration(), credentials, vpnRevokedNotification.buildConfiguration())
}
