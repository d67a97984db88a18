/*
 * Forwards connectivity callbacks to NetworkStateProcessor. A network appearing and a network
 * being lost both start a full re-evaluation, because the Network argument is never inspected.
 */
package com.solrenex.ipvanisi.factory

import android.annotation.TargetApi
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class NetworkChangeCallback(
        private val processNetworkState: NetworkStateProcessor
) : ConnectivityManager.NetworkCallback(), NetworkEventListener {

    override fun onAvailable(network: Network) {
        timber.log.Timber.d("Network available")
        processNetworkState.evaluateNetwork()
    }

    override fun onLost(network: Network) {
        timber.log.Timber.d("Network lost")
        processNetworkState.evaluateNetwork()
    }
}
