/*
 * Classifies the current connection as not connected, unknown, insecure or secure Wi-Fi, returned
 * as one of the companion's integer codes. getSecurityState decides by the active network's type,
 * and only Wi-Fi reaches getWifiSecurityState, which reads the saved Wi-Fi configurations.
 */
package com.solrenex.ipvanisi.factory

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager

@SuppressLint("WifiManagerPotentialLeak")
class NetworkSecurityCheck(
        context: Context
) {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager

    fun getSecurityState(): Int {
        val activeNetwork = connectivityManager.activeNetworkInfo

        if (activeNetwork == null) {
            return STATE_NOT_CONNECTED
        }

        return if (activeNetwork.type == ConnectivityManager.TYPE_WIFI) getWifiSecurityState() else STATE_UNKNOWN
    }

    fun getWifiSecurityState(): Int {
        val networks = wifiManager.configuredNetworks

        if (networks == null) {
            return STATE_NOT_CONNECTED
        }

        // If several configurations are marked current, only the first one's key-management bits
        // are used, and an empty list gives STATE_UNKNOWN below.
        val activeWifi = networks.filter { it.status == WifiConfiguration.Status.CURRENT }
        val encryptions = activeWifi.map { it.allowedKeyManagement }

        val encryptionType = encryptions.firstOrNull()

        if (encryptionType == null) {
            return STATE_UNKNOWN
        }

        // A set NONE bit means insecure whatever other bits are set, and any other combination
        // counts as secure.
        return if (encryptionType.get(WifiConfiguration.KeyMgmt.NONE)) STATE_INSECURE_NETWORK else STATE_SECURE_NETWORK
    }

	companion object {
		const val STATE_NOT_CONNECTED = 1
		const val STATE_UNKNOWN = 2
		const val STATE_INSECURE_NETWORK = 3
		const val STATE_SECURE_NETWORK = 4
	}
}
