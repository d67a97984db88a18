/*
 * Maps the security check's result onto the insecure-network notification on each connectivity
 * change. The notification is shown only when the VPN is disconnected, split tunnelling is on and
 * the check returns STATE_INSECURE_NETWORK. Every other path clears it, so a stale warning
 * disappears once conditions change.
 */
package com.solrenex.ipvanisi.factory

import com.solrenex.ipvanisi.IpvApplication
import com.solrenex.ipvanisi.settings.VpnController

class NetworkStateProcessor(
        private val networkSecurityCheck: NetworkSecurityCheck,
        private val insecureNetworkNotification: InsecureNetworkNotifier,
        private val settingsManager: VpnController
) {

    fun evaluateNetwork() {
        // This is checked before any network query, so a connected VPN or a disabled split tunnel
        // clears the notification without calling NetworkSecurityCheck.
        if (IpvApplication.vpnSdk.isConnected || !settingsManager.isSplitTunnel) {
            insecureNetworkNotification.clearNotification()
            return
        }

        when (val state = networkSecurityCheck.getSecurityState()) {
            NetworkSecurityCheck.STATE_NOT_CONNECTED -> {
                timber.log.Timber.d("Network is not connected.")
                insecureNetworkNotification.clearNotification()
            }

            NetworkSecurityCheck.STATE_INSECURE_NETWORK -> {
                timber.log.Timber.d("Network determined to be insecure.")
                insecureNetworkNotification.showNotification()
            }

            NetworkSecurityCheck.STATE_SECURE_NETWORK -> {
                timber.log.Timber.d("Network determined to be secure.")
                insecureNetworkNotification.clearNotification()
            }

            NetworkSecurityCheck.STATE_UNKNOWN -> {
                timber.log.Timber.d("Network security status could not be determined.")
                insecureNetworkNotification.clearNotification()
            }

            else -> {
                // Any code outside the four companion constants is logged as an error and
                // otherwise handled like the other non-insecure cases.
                timber.log.Timber.e("Unhandled network security state %d", state)
                insecureNetworkNotification.clearNotification()
            }

        }
    }
}
