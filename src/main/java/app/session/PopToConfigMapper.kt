/*
 * Maps each chosen server to a connection configuration through createLoginRequest. It reuses the
 * two notifications and the connection settings given at construction.
 */
package app.session

import app.vpn.connection.ConnectionConfiguration
import app.vpn.model3.ServerInfo
import app.vpn.model3.VpnConnectionConfiguration
import app.vpn.model3.VpnNotification
import vpn.sdk.login.createLoginRequest

internal class PopToConfigMapper(
    private val service: VpnSdkImpl,
    private val notification: VpnNotification,
    private val protocolState: VpnNotification,
    private val config: VpnConnectionConfiguration
) : rx.functions.Func1<ServerInfo, ConnectionConfiguration> {
    override fun call(server: ServerInfo): ConnectionConfiguration = toConfig(server)

    /**
     * The SDK config is fetched from the service on every call, so changes made after construction
     * are picked up.
     */
    fun toConfig(server: ServerInfo): ConnectionConfiguration {
        return createLoginRequest(server, notification, protocolState, config, service.getSdkConfig())
    }
}
