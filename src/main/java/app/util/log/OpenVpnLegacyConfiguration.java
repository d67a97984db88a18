/*
 * Holds the settings for one OpenVPN connection and turns them into an OpenVpnConnector on demand.
 * Callers give the nested builder the required credential, encryption, protocol, server and
 * notification values. They may also set the attachment, split tunnel apps, LAN, MTU, DNS and
 * disconnect notification, then call build. create later passes every held value to an
 * OpenVpnConnector builder, together with the Android context, event source and network provider
 * it receives. Each create call therefore yields a new connector from the same settings.
 */
package app.util.log;

import android.content.Context;

import vpn.auth.Credentials;
import app.vpn.log.VpnConnectionFactory;
import app.vpn.network.NetworkStateProvider;
import app.vpn.notification.config.NotificationSettings;
import app.vpn.openvpn.connector.OpenVpnConnector;
import app.vpn.openvpn.params.ProtocolParams;
import app.vpn.state.VpnEventSource;
import vpn.config.ConfigSection;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the connection factory for OpenVpnConnector; instances come only from the nested
 * builder because the constructor is private.
 */
public class OpenVpnLegacyConfiguration implements VpnConnectionFactory<OpenVpnConnector> {
    private final Credentials vpnAuthentication;
    private final ProtocolParams openVpnEncryption;
    private final NotificationSettings notificationConfiguration;
    private final String protocol;
    private final String hostname;
    private final String ipAddress;
    /**
     * Extra configuration that the connector adds after the default OpenVPN config text when it
     * loads its configuration.
     */
    private final ConfigSection attachment;

    private boolean isLocalLanEnabled;

    private List<String> splitTunnelApps;

    private boolean shouldOverrideMobileMtu;

    private final List<String> dnsServers;

    /**
     * Notification the connector posts when VPN permission is revoked; it may be null, in which
     * case the connector only writes a log line.
     */
    private final NotificationSettings disconnectNotificationConfiguration;


    /**
     * Creates the Vpn Connection
     *
     * @param context              Android context
     * @param statusCallback       event source for status notifications
     * @param networkStateProvider provides information about network status
     * @return a vpn connection
     */
    @Override
    public OpenVpnConnector create(Context context, VpnEventSource statusCallback, NetworkStateProvider networkStateProvider) {
        // The protocol value goes in as the connector builder's sixth argument, which the
        // connector uses to fill the protocol placeholder of its config template.
        OpenVpnConnector.OpenVpnConnectorBuilder builder = new OpenVpnConnector.OpenVpnConnectorBuilder(context, statusCallback, networkStateProvider, vpnAuthentication, openVpnEncryption, protocol, hostname, ipAddress, notificationConfiguration, attachment);
        // The lists are handed over as references, not copies, through both builders into the
        // connector's fields.
        builder.setSplitTunnelApps(splitTunnelApps);
        builder.setLocalLanEnabled(isLocalLanEnabled);
        builder.setShouldOverrideMobileMtu(shouldOverrideMobileMtu);
        builder.setDnsServers(dnsServers);
        builder.setDisconnectNotification(disconnectNotificationConfiguration);
        return builder.build();
    }

    @Override
    public String toString() {
        // Lists every field except the disconnect notification; the credentials object appears
        // through its own toString.
        return "OpenVpnLegacyConfiguration{" +
                "vpnAuthentication=" + vpnAuthentication +
                ", openVpnEncryption=" + openVpnEncryption +
                ", notificationConfiguration=" + notificationConfiguration +
                ", protocol='" + protocol + '\'' +
                ", hostname='" + hostname + '\'' +
                ", ipAddress='" + ipAddress + '\'' +
                ", attachment=" + attachment +
                ", splitTunnelApps=" + splitTunnelApps +
                ", isLocalLanEnabled=" + isLocalLanEnabled +
                ", shouldOverrideMobileMtu=" + shouldOverrideMobileMtu +
                ", dnsServers=" + dnsServers +
                '}';
    }

    /**
     * Private so that instances come only from OpenVpnLegacyConfigurationBuilder.build; values are
     * stored exactly as given, with no null checks.
     */
    private OpenVpnLegacyConfiguration(Credentials vpnAuthentication, ProtocolParams openVpnEncryption, final String protocol, String hostname, String ipAddress, NotificationSettings notificationConfiguration, ConfigSection attachment, boolean isLocalLanEnabled, List<String> splitTunnelApps, boolean shouldOverrideMobileMtu, List<String> dnsServers, NotificationSettings disconnectNotificationConfiguration) {
        this.vpnAuthentication = vpnAuthentication;
        this.openVpnEncryption = openVpnEncryption;
        this.protocol = protocol;
        this.hostname = hostname;
        this.ipAddress = ipAddress;
        this.notificationConfiguration = notificationConfiguration;
        this.attachment = attachment;
        this.isLocalLanEnabled = isLocalLanEnabled;
        this.splitTunnelApps = splitTunnelApps;
        this.shouldOverrideMobileMtu = shouldOverrideMobileMtu;
        this.dnsServers = dnsServers;
        this.disconnectNotificationConfiguration = disconnectNotificationConfiguration;
    }

    /**
     * Creates builder for this class
     */
    public static class OpenVpnLegacyConfigurationBuilder {

        /**
         * Stays null unless set, and then the connector skips the revocation notification.
         */
        private NotificationSettings disconnectNotificationConfiguration;

        /**
         * Required values, fixed by the builder's constructor and passed unchanged to build.
         */
        private final Credentials vpnAuthentication;
        private final ProtocolParams openVpnEncryption;
        private final NotificationSettings notificationConfiguration;
        private final String protocol;
        private final String hostname;
        private final String ipAddress;
        /**
         * Defaults to a new ConfigTextBuilder, so the connector gets a non-null attachment unless
         * setAttachment(null) is called.
         */
        private ConfigSection attachment = new ConfigTextBuilder();

        /**
         * The empty list here and the false flags below are used when the matching setters are not
         * called.
         */
        private List<String> splitTunnelApps = new ArrayList<>(0);

        private boolean isLocalLanEnabled = false;

        private boolean shouldOverrideMobileMtu = false;

        /**
         * Empty by default; set through dnsServers(List).
         */
        private List<String> dnsServers = new ArrayList<>(0);

        /**
         * Creates a builder
         *
         * @param vpnAuthentication         vpn username and password
         * @param openVpnEncryption         open vpn encryption params
         * @param protocol                  protocol
         * @param hostname                  hostname of the VPN server
         * @param ipAddress                 ip address of the VPN server
         * @param notificationConfiguration notification for VPN service
         */
        public OpenVpnLegacyConfigurationBuilder(Credentials vpnAuthentication, ProtocolParams openVpnEncryption, String protocol, String hostname, String ipAddress, NotificationSettings notificationConfiguration) {
            this.vpnAuthentication = vpnAuthentication;
            this.openVpnEncryption = openVpnEncryption;
            this.protocol = protocol;
            this.hostname = hostname;
            this.ipAddress = ipAddress;
            this.notificationConfiguration = notificationConfiguration;
        }

        /**
         * Each setter returns this so calls can be chained before build; setting a value again
         * overwrites the previous one.
         */
        public OpenVpnLegacyConfigurationBuilder setAttachment(ConfigSection attachment) {
            this.attachment = attachment;
            return this;
        }

        public OpenVpnLegacyConfigurationBuilder setShouldOverrideMobileMtu(boolean shouldOverrideMobileMtu) {
            this.shouldOverrideMobileMtu = shouldOverrideMobileMtu;
            return this;
        }

        /**
         * Stores the given list reference, so a null passed here reaches the connector as null
         * instead of the empty default.
         */
        public OpenVpnLegacyConfigurationBuilder setSplitTunnelApps(List<String> splitTunnelApps) {
            this.splitTunnelApps = splitTunnelApps;
            return this;
        }

        public OpenVpnLegacyConfigurationBuilder dnsServers(List<String> dnsServers) {
            this.dnsServers = dnsServers;
            return this;
        }

        public OpenVpnLegacyConfigurationBuilder setLocalLanEnabled(boolean localLanEnabled) {
            isLocalLanEnabled = localLanEnabled;
            return this;
        }

        public OpenVpnLegacyConfigurationBuilder setDisconnectNotificationConfiguration(NotificationSettings disconnectNotificationConfiguration) {
            this.disconnectNotificationConfiguration = disconnectNotificationConfiguration;
            return this;
        }

        /**
         * May be called more than once; each call makes a new configuration that shares the
         * builder's list and attachment instances.
         */
        public OpenVpnLegacyConfiguration build() {
            return new OpenVpnLegacyConfiguration(vpnAuthentication, openVpnEncryption, protocol, hostname, ipAddress, notificationConfiguration, attachment, isLocalLanEnabled, splitTunnelApps, shouldOverrideMobileMtu, dnsServers, disconnectNotificationConfiguration);
        }
    }
}
