/*
 * Reports the active network's state as code 1 when it is connected and code 2 otherwise.
 */
package app.vpn.network

import android.net.ConnectivityManager
import android.net.NetworkInfo

class ConnectivityNetworkState(private val connectivityManager: ConnectivityManager) : NetworkStateProvider {
    override fun getNetworkState(): Int {
        // A missing active network gives null here, and that falls to 2, like any state other than
        // CONNECTED.
        return when (connectivityManager.activeNetworkInfo?.state) {
            NetworkInfo.State.CONNECTED -> 1
            else -> 2
        }
    }
}
