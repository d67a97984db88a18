/*
 * Pairs each connection choice with a TunnelProtocol and prints itself as that protocol's value.
 */
package app.vpn.model3

import app.vpn.model.TunnelProtocol

enum class ConnectionProtocol(val vpnProtocol: TunnelProtocol) {
    IKEV2(TunnelProtocol.IKEV2),
    OPENVPN(TunnelProtocol.OPENVPN);

    override fun toString(): String {
        return vpnProtocol.value
    }
}
