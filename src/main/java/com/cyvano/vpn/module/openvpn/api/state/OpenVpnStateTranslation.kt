/*
 * Turns the state names OpenVPN reports into a TranslatedState: several names share one code and
 * message, and any name not listed throws instead of falling back to a default.
 */
package com.cyvano.vpn.module.openvpn.api.state

import com.cyvano.vpn.module.openvpn.api.service.TranslatedState
import com.solrenex.ipvanisi.R

/**
 * Maps the state names OpenVPN reports to the app's state codes and messages.
 */
object OpenVpnStateTranslation {

    @JvmStatic
    fun translate(state: String): TranslatedState {
        // Matching is exact and case-sensitive: "TCP_CONNECT" gives code 1 with the connecting
        // message, "NONETWORK" gives 3, and "connected" throws IllegalArgumentException, which
        // callers must handle.
        return when (state) {
            "CONNECTED" -> TranslatedState(2, R.string.vpn_api_state_connected)
            "VPN_GENERATE_CONFIG", "CONNECTING", "RESOLVE", "TCP_CONNECT", "WAIT", "RECONNECTING" ->
                TranslatedState(1, R.string.vpn_api_state_connecting)
            "AUTH", "AUTH_PENDING" -> TranslatedState(1, R.string.vpn_api_state_auth)
            "GET_CONFIG" -> TranslatedState(1, R.string.vpn_api_state_get_config)
            "ASSIGN_IP", "ADD_ROUTES" -> TranslatedState(1, R.string.vpn_api_state_assign_ip)
            "AUTH_FAILED" -> TranslatedState(3, R.string.vpn_api_state_auth_failed)
            "NONETWORK" -> TranslatedState(3, R.string.vpn_api_state_no_network)
            "EXITING", "NOPROCESS", "DISCONNECTED", "NOTCONNECTED", "USERPAUSE", "SCREENOFF" ->
                TranslatedState(0, R.string.vpn_api_state_disconnected)
            else -> throw IllegalArgumentException("Unknown OpenVPN state $state")
        }
    }
}
