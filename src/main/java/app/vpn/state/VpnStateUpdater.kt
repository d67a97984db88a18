/*
 * Runnable that passes its single VpnLog to the event source's notifyStatusChanged each time it
 * runs.
 */
package app.vpn.state

class VpnStateUpdater(private val vpnStateManager: VpnEventSource, private val vpnLog: VpnLog): Runnable {

    override fun run() {
        vpnStateManager.notifyStatusChanged(vpnLog)
    }
}
