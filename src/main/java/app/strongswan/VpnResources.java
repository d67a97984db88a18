/*
 * Exposes four string resource ids as static constants of its own, so callers can read them
 * without R; the static block copies each value from R when the class is first loaded.
 */
package app.strongswan;

import com.solrenex.ipvanisi.R;

/**
 * String ids of the states the strongSwan side reports.
 */
public final class VpnResources {

    public static final int vpn_api_state_connected;
    public static final int vpn_api_state_connecting;
    public static final int vpn_api_state_disconnected;
    public static final int vpn_api_state_no_network;

    static {
        vpn_api_state_connected = R.string.vpn_api_state_connected;
        vpn_api_state_connecting = R.string.vpn_api_state_connecting;
        vpn_api_state_disconnected = R.string.vpn_api_state_disconnected;
        vpn_api_state_no_network = R.string.vpn_api_state_no_network;
    }
}
