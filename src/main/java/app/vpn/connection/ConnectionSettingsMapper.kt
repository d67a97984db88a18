/*
 * Turns a Protocol emitted by an Rx stream into ConnectionSettings: the mapper is built once with
 * every other connection value, and each call() pairs those fixed values with the incoming
 * protocol. ConnectionUseCase passes it to Observable.map.
 */
package app.vpn.connection

import app.logging.AppLogger
import app.vpn.model.TunnelProtocol
import app.vpn.notification.config.NotificationConfig
import app.core.server.model.Protocol
import app.core.server.model.Server
import vpn.auth.Authentication
import com.cyvano.vpn.http.api.model.auth.LoginCredentials
import rx.functions.Func1

internal class ConnectionSettingsMapper<T, R>(
    private val loginCredentials: LoginCredentials,
    private val server: Server,
    private val scrambleOn: Boolean,
    private val reconnectOn: Boolean,
    private val port: Int,
    private val transportValue: String,
    private val notificationConfiguration: NotificationConfig,
    private val connectionProtocol: TunnelProtocol,
    private val debugLevel: Int,
    private val splitTunnelApps: List<String>,
    private val isLocalLanAllowed: Boolean,
    private val shouldOverrideMobileMtu: Boolean,
    private val dnsServers: List<String>,
    private val vpnRevokedNotification: NotificationConfig
) : Func1<Protocol, ConnectionSettings> {
    /**
     * Logs the protocol, builds an Authentication from the login username and password, then fills
     * a fresh builder, so each emission yields its own settings object.
     */
    override fun call(protocol: Protocol?): ConnectionSettings {

        AppLogger.instance.debug("Connection is using protocol: $protocol")

        val authenticationBuilder = Authentication.builder()
        authenticationBuilder.setUsername(loginCredentials.username)
        authenticationBuilder.setPassword(loginCredentials.password)
        val authentication = authenticationBuilder.build()

        // protocol!! throws NullPointerException on a null protocol, which inside map reaches the
        // subscriber as an error; transportValue, the TCP or UDP string, goes in as the protocol
        // config.
        val connectionSettings = ConnectionSettings.ConnectionSettingsBuilder()
                .setServer(server)
                .setScrambleOn(scrambleOn)
                .setReconnectOn(reconnectOn)
                .setPort(port)
                .setProtocol(protocol!!)
                .setProtocolConfig(transportValue)
                .setAuthentication(authentication)
                .setNotificationConfiguration(notificationConfiguration)
                .setConnectionProtocol(connectionProtocol)
                .setDebugLevel(debugLevel)
                .setSplitTunnelApps(splitTunnelApps)
                .setLocalLanAllowed(isLocalLanAllowed)
                .setShouldOverrideMobileMtu(shouldOverrideMobileMtu)
                .setDnsServers(dnsServers)
                .setVpnRevokedNotification(vpnRevokedNotification)
                .build()

        return connectionSettings
    }
}
