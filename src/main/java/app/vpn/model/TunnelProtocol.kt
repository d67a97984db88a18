/*
 * Tunnel types; value is the lowercase string given to SessionRepository lookups.
 */
package app.vpn.model

@SuppressWarnings("MagicNumber")
enum class TunnelProtocol(val value: String) {
    OPENVPN("openvpn"),
    IKEV2("ikev2")
}
