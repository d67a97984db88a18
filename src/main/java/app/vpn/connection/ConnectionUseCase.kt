/*
 * Turns a VpnConfiguration into a stream of ConnectionSettings: connect() unpacks the
 * configuration, asks SessionRepository for matching protocols, and maps each emitted Protocol
 * into settings through ConnectionSettingsMapper.
 */
package app.vpn.connection

import app.logging.AppLogger
import app.service.SessionRepository
import app.vpn.notification.config.NotificationConfig
import com.cyvano.vpn.http.api.model.auth.LoginCredentials

class ConnectionUseCase(
    private val getProtocols: SessionRepository
) {

    /**
     * Login credentials and both notification configs pass through unchanged into every emitted
     * settings object.
     */
    fun connect(
        vpnConfiguration: VpnConfiguration,
        loginCredentials: LoginCredentials,
        notificationConfig: NotificationConfig,
        vpnRevokedNotification: NotificationConfig
    ): rx.Observable<ConnectionSettings> {
        AppLogger.instance.debug("[VPN Configuration] $vpnConfiguration")

        val connectionProtocol = vpnConfiguration.connectionProtocol
        val server = vpnConfiguration.getServer()
        val scrambleOn = vpnConfiguration.scrambleOn
        val debugLevel = vpnConfiguration.getDebugLevel()
        // The port is unwrapped from VpnPort to Int and the transport to its string, so
        // TransportProtocol.UDP becomes "UDP".
        val port = vpnConfiguration.port.port
        val protocol = vpnConfiguration.protocol.value
        val splitTunnelApps = vpnConfiguration.splitTunnelApps
        val isLocalLanAllowed = vpnConfiguration.isLocalLanAllowed
        val shouldOverrideMobileMtu = vpnConfiguration.shouldOverrideMobileMtu
        val reconnectOn = vpnConfiguration.reconnectOn

        // Tries the narrow lookup with scramble, port and transport first; if that stream
        // completes with no items, switchIfEmpty moves to fetch with only server and tunnel
        // protocol. The fallback Observable is created here, as an ordinary argument, before any
        // subscription. An error from fetchWith is passed on, not replaced by the fallback.
        return getProtocols.fetchWith(
            server,
            scrambleOn,
            port,
            protocol,
            connectionProtocol.value
        )
            .switchIfEmpty(getProtocols.fetch(server, connectionProtocol.value))
            .map(
                ConnectionSettingsMapper<Any, Any>(
                    loginCredentials = loginCredentials,
                    server = server,
                    scrambleOn = scrambleOn,
                    reconnectOn = reconnectOn,
                    port = port,
                    transportValue = protocol,
                    notificationConfiguration = notificationConfig,
                    connectionProtocol = connectionProtocol,
                    debugLevel = debugLevel,
                    splitTunnelApps = splitTunnelApps,
                    isLocalLanAllowed = isLocalLanAllowed,
                    shouldOverrideMobileMtu = shouldOverrideMobileMtu,
                    dnsServers = vpnConfiguration.dnsServers,
                    vpnRevokedNotification = vpnRevokedNotification
                )
            )
    }
}
