/*
 * Describes one VPN log entry as a message and a timestamp.
 */
package app.vpn.state

interface VpnLog {
    val message: String
    val timestamp: Long
}
