/*
 * Carries the connection options into ConnectionUseCase.connect(); server and debugLevel are
 * private and read through getServer() and getDebugLevel(), while equals and copy still use every
 * field.
 */
package app.vpn.connection

import app.vpn.model.TransportProtocol
import app.vpn.model.TunnelProtocol
import app.vpn.model.VpnPort
import app.core.server.model.Server

data class VpnConfiguration(
    private val server: Server,
    val scrambleOn: Boolean,
    val reconnectOn: Boolean,
    val port: VpnPort,
    val protocol: TransportProtocol,
    val connectionProtocol: TunnelProtocol,
    private val debugLevel: Int,
    val splitTunnelApps: List<String>,
    val isLocalLanAllowed: Boolean,
    val shouldOverrideMobileMtu: Boolean,
    val dnsServers: List<String>
) {
    fun getDebugLevel() = debugLevel
    fun getServer() = server
}
