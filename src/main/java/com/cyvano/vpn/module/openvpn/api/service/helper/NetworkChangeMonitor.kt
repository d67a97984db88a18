package com.cyvano.vpn.module.openvpn.api.service.helper

import android.content.Context
import android.net.NetworkInfo
import de.blinkt.openvpn.core.DeviceStateReceiver
import de.blinkt.openvpn.core.OpenVPNManagement
import timber.log.Timber as Logger

/**
 * Monitors for changes in network state and asks the VPN to restart when the network changes
 */
class NetworkChangeMonitor(private val management: OpenVPNManagement, private val delegate: RestartCallback, private val restartOnNetworkChange: Boolean) : DeviceStateReceiver(management) {

    /**
     * The first connected check only records state and never triggers a restart.
     */
    private var firstCheck = true

    private fun checkNetworkChange(context: Context) {
        // a(context) can return null; then nothing is checked and firstCheck stays true.
        val networkInfo = getCurrentNetworkInfo(context) ?: return

        if (networkInfo.state == NetworkInfo.State.CONNECTED) {
            val lastConnectedNetwork = this.lastConnectedNetwork
            // A null l counts as a different network, so the first network after none can trigger
            // a restart.
            val lastWasTheSame = lastConnectedNetwork?.type == networkInfo.type &&
                    DeviceStateReceiver.equalsObj(lastConnectedNetwork.extraInfo, networkInfo.extraInfo)

            // No restart while a disconnect is pending.
            if (getNetworkState() != DeviceStateReceiver.connectState.PENDINGDISCONNECT) {
                if (!lastWasTheSame && restartOnNetworkChange && !firstCheck) {
                    Logger.i("Different type of network, restarting")
                    delegate.restart()
                }
            }

            firstCheck = false
        }
    }

    override fun networkStateChange(context: Context) {
        // The check runs before super.networkStateChange, so lastConnectedNetwork is read before the superclass handles the event.
        checkNetworkChange(context)

        super.networkStateChange(context)
    }

    fun getRestartOnNetworkChange(): Boolean {
        return restartOnNetworkChange
    }

    fun getNetworkType(context: Context): Int {
        // With no active network there is no type: -1, which matches no ConnectivityManager type.
        val networkInfo: NetworkInfo = getCurrentNetworkInfo(context) ?: return -1
        return networkInfo.type
    }

}
