/*
 * Lists four connection states, from DISABLED to DISCONNECTED.
 */
package app.vpn.status

enum class ConnectionState {
    DISABLED,
    CONNECTING,
    CONNECTED,
    DISCONNECTED
}
