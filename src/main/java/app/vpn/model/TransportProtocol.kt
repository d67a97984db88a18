/*
 * Transport choices; value is the uppercase string sent on as the protocol config.
 */
package app.vpn.model

@SuppressWarnings("MagicNumber")
enum class TransportProtocol(val value: String) {
    TCP("TCP"),
    UDP("UDP")
}
