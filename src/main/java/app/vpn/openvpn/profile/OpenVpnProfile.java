/*
 * Gathers the inputs of a ProfileContext in steps: the builder's constructor takes the five
 * required strings, optional setters replace the defaults of four options, and build hands all
 * nine values to the ProfileContext constructor in one call.
 */
package app.vpn.openvpn.profile;

import app.vpn.resources.ProfileContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the OpenVPN profile from the rendered configuration, the CA certificate and the
 * credentials.
 */
public final class OpenVpnProfile {

    /**
     * Private, so the outer class is never instantiated; it only holds the nested builder.
     */
    private OpenVpnProfile() {
    }

    public static class ProfileBuilder {
        private final String name;
        private final String configuration;
        private final String certificate;
        private final String username;
        private final String password;

        /**
         * Both lists default to empty and are kept by reference until build, where ProfileContext
         * copies each into a new ArrayList; passing null to either list setter makes build throw
         * NullPointerException.
         */
        private List<String> splitTunnelApps = new ArrayList<>(0);
        private boolean localLanEnabled = false;
        private boolean shouldOverrideMobileMtu = false;
        private List<String> dnsServers = new ArrayList<>(0);

        public ProfileBuilder(String name, String configuration, String certificate, String username, String password) {
            this.name = name;
            this.configuration = configuration;
            this.certificate = certificate;
            this.username = username;
            this.password = password;
        }

        public ProfileBuilder setSplitTunnelApps(List<String> splitTunnelApps) {
            this.splitTunnelApps = splitTunnelApps;
            return this;
        }

        public ProfileBuilder setLocalLanEnabled(boolean localLanEnabled) {
            this.localLanEnabled = localLanEnabled;
            return this;
        }

        public ProfileBuilder setShouldOverrideMobileMtu(boolean shouldOverrideMobileMtu) {
            this.shouldOverrideMobileMtu = shouldOverrideMobileMtu;
            return this;
        }

        public ProfileBuilder setDnsServers(List<String> dnsServers) {
            this.dnsServers = dnsServers;
            return this;
        }

        /**
         * Reads the fields as they stand at this call, so a builder can be changed and built
         * again, each call giving a separate ProfileContext.
         */
        public ProfileContext build() {
            return new ProfileContext(name, configuration, certificate, username, password, splitTunnelApps, localLanEnabled, shouldOverrideMobileMtu, dnsServers);
        }
    }
}
