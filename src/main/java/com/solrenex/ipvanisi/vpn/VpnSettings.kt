/*
 * Declares VPN location settings, selected and last-connected servers, a manual-selection setter
 * and a reset.
 */
package com.solrenex.ipvanisi.vpn

interface VpnSettings {

    var geoCountryCode: String?

    val userSelectedCountryName: String?

    var userSelectedCountryCode: String?

    var userSelectedCity: String?

    fun setManuallySelectedServer(manuallySelectedServer: Boolean): Unit

    var userSelectedServer: String?

    var lastConnectedServer: String?

    fun clearSettings(): Unit

    companion object
}
