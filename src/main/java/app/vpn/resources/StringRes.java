/*
 * Holds five state message ids as static constants, assigned from R when the class loads; three of
 * them read the same R.string ids as the like-named fields of VpnResources, so both classes give
 * the same text for those states.
 */
package app.vpn.resources;

import com.solrenex.ipvanisi.R;

/**
 * String ids of the states the OpenVPN connector reports.
 */
public final class StringRes {

    public static final int vpn_api_state_connecting;
    public static final int vpn_api_state_disconnected;
    public static final int vpn_api_state_get_cert;
    public static final int vpn_api_state_get_config;
    public static final int vpn_api_state_no_network;

    static {
        vpn_api_state_connecting = R.string.vpn_api_state_connecting;
        vpn_api_state_disconnected = R.string.vpn_api_state_disconnected;
        vpn_api_state_get_cert = R.string.vpn_api_state_get_cert;
        vpn_api_state_get_config = R.string.vpn_api_state_get_config;
        vpn_api_state_no_network = R.string.vpn_api_state_no_network;
    }
}
