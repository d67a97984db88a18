package app.vpn.resources;

import de.blinkt.openvpn.VpnProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * The OpenVPN profile handed to the engine: the configuration text, the CA certificate, the
 * credentials and the per-app and network options, stored under {@link #uuid}.
 */
public class ProfileContext extends VpnProfile {
    public final String uuid = getUUIDString();
    public final String name;
    public final String configuration;
    public final String caCertificate;
    public final String username;
    public final String password;
    /**
     * Packages whose traffic goes through the tunnel; empty means every app.
     */
    public final List<String> allowedApps;
    public final boolean allowLocalLan;
    public final boolean shouldOverrideMobileMtu;
    /**
     * DNS servers the tunnel uses instead of the ones the VPN server pushes; empty keeps those.
     */
    public final List<String> dnsServers;

    public ProfileContext(String name, String configuration, String caCertificate, String username, String password, List<String> allowedApps, boolean allowLocalLan, boolean shouldOverrideMobileMtu, List<String> dnsServers) {
        this.name = name;
        this.configuration = configuration;
        this.caCertificate = caCertificate;
        this.username = username;
        this.password = password;
        this.allowedApps = new ArrayList<>(allowedApps);
        this.allowLocalLan = allowLocalLan;
        this.shouldOverrideMobileMtu = shouldOverrideMobileMtu;
        this.dnsServers = new ArrayList<>(dnsServers);
    }
}
