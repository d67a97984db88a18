/*
 * Builds a connection configuration for each server it receives. The server goes to
 * createLoginRequest together with the two stored notifications and connection settings, the same
 * steps PopToConfigMapper takes.
 */
package app.session

import app.vpn.connection.ConnectionConfiguration
import app.vpn.model3.ServerInfo
import app.vpn.model3.VpnConnectionConfiguration
import app.vpn.model3.VpnNotification
import vpn.sdk.login.createLoginRequest

internal class PopToConnectionMapper(
    private val service: VpnSdkImpl,
    private val notification: VpnNotification,
    private val protocolState: VpnNotification,
    private val config: VpnConnectionConfiguration
) : rx.functions.Func1<ServerInfo, ConnectionConfiguration> {
    override fun call(server: ServerInfo): ConnectionConfiguration = toConnectionConfig(server)

    /**
     * Reads the SDK config from the service at each call rather than caching it.
     */
    fun toConnectionConfig(server: ServerInfo): ConnectionConfiguration {
        return createLoginRequest(server, notification, protocolState, config, service.getSdkConfig())
    }
}
