/*
 * Receives VpnManager's integer states: 0 disconnected, 1 connecting, 2 connected, 3 failed.
 */
package app.vpn

interface VpnStateListener {

    fun onStateChanged(state: Int)
}
