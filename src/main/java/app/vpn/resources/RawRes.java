package app.vpn.resources;

public final class RawRes {

    /**
     * Blank finals; the static block must assign each exactly once.
     */
    public static final int vpn_api_ca_app;
    public static final int vpn_api_default_config_ovpn;

    // Assigned here so these are not compile-time constants.
    static {
        vpn_api_ca_app = 2131820551;
        vpn_api_default_config_ovpn = 2131820552;
    }
}
