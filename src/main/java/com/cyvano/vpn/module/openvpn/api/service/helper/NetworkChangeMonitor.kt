package com.cyvano.vpn.module.openvpn.api.service.helper

import android.content.Context
import android.net.NetworkInfo
import de.blinkt.openvpn.core.g_2
import de.blinkt.openvpn.core.q
import k.a.b_2 as Logger

/**
 * Monitors for changes in network state and asks the VPN to restart when the network changes
 */
class NetworkChangeMonitor(private val management: q, private val delegate: RestartCallback, private val restartOnNetworkChange: Boolean) : g_2(management) {

    /**
     * The first connected check only records state and never triggers a restart.
     */
    private var firstCheck = true

    private fun checkNetworkChange(context: Context) {
        // a(context) can return null; then nothing is checked and firstCheck stays true.
        val networkInfo = a(context) ?: return

        if (networkInfo.state == NetworkInfo.State.CONNECTED) {
            val lastConnectedNetwork = this.l
            // A null l counts as a different network, so the first network after none can trigger
            // a restart.
            val lastWasTheSame = lastConnectedNetwork?.type == networkInfo.type &&
                    g_2.a(lastConnectedNetwork.extraInfo, networkInfo.extraInfo)

            // No restart while a disconnect is pending.
            if (b() != g_2.b_2.PENDINGDISCONNECT) {
                if (!lastWasTheSame && restartOnNetworkChange && !firstCheck) {
                    Logger.c("Different type of network, restarting")
                    delegate.restart()
                }
            }

            firstCheck = false
        }
    }

    override fun b(context: Context) {
        // The check runs before super.b, so l is read before the superclass handles the event.
        checkNetworkChange(context)

        super.b(context)
    }

    fun getRestartOnNetworkChange(): Boolean {
        return restartOnNetworkChange
    }

    fun getNetworkType(context: Context): Int {
        // Throws NullPointerException if a(context) returns null, unlike checkNetworkChange.
        val networkInfo: NetworkInfo = a(context)
        return networkInfo.type
    }

}
