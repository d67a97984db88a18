/*
 * Settings for one VPN connection, made only through the nested builder because the constructor is
 * private. Each builder setter stores one value and returns the builder so calls chain; build()
 * then reads every builder property once into the matching val here. Changing the builder after
 * build() does not alter a settings object already made, though lists are passed on as the same
 * references.
 */
package app.vpn.connection

import app.vpn.model.TunnelProtocol
import app.vpn.notification.config.NotificationConfig
import app.core.server.model.Protocol
import app.core.server.model.Server
import vpn.auth.Credentials

/**
 * A wrapper object that contains a [Server] a [Protocol] and the VPN username and password
 */
class ConnectionSettings private constructor(builder: ConnectionSettingsBuilder) {
    /**
     * A field stays null here when its builder setter was never called; the setters take only
     * non-null values, so a set field cannot be put back to null.
     */
    val authentication: Credentials? = builder.authentication
    val notificationConfiguration: NotificationConfig? = builder.notificationConfiguration
    val server: Server? = builder.server
    val scrambleOn: Boolean = builder.scrambleOn
    val reconnectOn: Boolean = builder.reconnectOn
    private val port: Int = builder.port
    private val protocolConfig: String? = builder.protocolConfig
    val protocol: Protocol? = builder.protocol
    /**
     * OPENVPN unless setConnectionProtocol was called, because the builder starts with that value
     * rather than null.
     */
    val connectionProtocol: TunnelProtocol? = builder.connectionProtocol
    /**
     * 3 unless setDebugLevel was called.
     */
    val debugLevel: Int = builder.debugLevel
    /**
     * Declared nullable, but the builder always supplies a list, empty by default, so a built
     * object never holds null here.
     */
    val splitTunnelApps: List<String>? = builder.splitTunnelApps
    val isLocalLanAllowed: Boolean = builder.isLocalLanAllowed
    val shouldOverrideMobileMtu = builder.shouldOverrideMobileMtu
    val dnsServers: List<String> = builder.dnsServers
    val vpnRevokedNotification = builder.vpnRevokedNotification

    /**
     * Properties are readable from outside but writable only through the set methods, which is how
     * ConnectionSettings reads them in its constructor.
     */
    class ConnectionSettingsBuilder {
        var authentication: Credentials? = null
            private set
        var notificationConfiguration: NotificationConfig? = null
            private set
        var server: Server? = null
            private set
        var scrambleOn: Boolean = false
            private set
        var reconnectOn: Boolean = false
            private set
        var port = 0
            private set
        var protocolConfig: String? = null
            private set
        var protocol: Protocol? = null
            private set
        /**
         * This default is why connectionProtocol on a built object is non-null in practice, unlike
         * server or protocol.
         */
        var connectionProtocol = TunnelProtocol.OPENVPN
            private set
        var debugLevel = 3
            private set
        /**
         * Both lists start empty, so split tunnel apps and DNS servers are never null after
         * build().
         */
        var splitTunnelApps: List<String> = ArrayList<String>()
            private set
        var isLocalLanAllowed = false
            private set
        var shouldOverrideMobileMtu = false
            private set
        var dnsServers: List<String> = ArrayList<String>()
            private set
        var vpnRevokedNotification: NotificationConfig? = null
            private set

        /**
         * Each setter assigns one field and returns this, so a chain such as
         * setServer(s).setPort(443).build() works in any order.
         */
        fun setAuthentication(credentialsAuthentication: Credentials): ConnectionSettingsBuilder {
            this.authentication = credentialsAuthentication
            return this
        }

        fun setNotificationConfiguration(notificationConfiguration: NotificationConfig): ConnectionSettingsBuilder {
            this.notificationConfiguration = notificationConfiguration
            return this
        }

        fun setReconnectOn(reconnectOn: Boolean): ConnectionSettingsBuilder {
            this.reconnectOn = reconnectOn
            return this
        }

        fun setScrambleOn(scrambleOn: Boolean): ConnectionSettingsBuilder {
            this.scrambleOn = scrambleOn
            return this
        }

        fun setShouldOverrideMobileMtu(shouldOverrideMobileMtu: Boolean): ConnectionSettingsBuilder {
            this.shouldOverrideMobileMtu = shouldOverrideMobileMtu
            return this
        }

        fun setDnsServers(dnsServers: List<String>): ConnectionSettingsBuilder {
            this.dnsServers = dnsServers
            return this
        }

        fun setServer(server: Server): ConnectionSettingsBuilder {
            this.server = server
            return this
        }

        fun setPort(port: Int): ConnectionSettingsBuilder {
            this.port = port
            return this
        }

        fun setProtocolConfig(protocolConfig: String): ConnectionSettingsBuilder {
            this.protocolConfig = protocolConfig
            return this
        }

        fun setVpnRevokedNotification(vpnRevokedNotification: NotificationConfig): ConnectionSettingsBuilder {
            this.vpnRevokedNotification = vpnRevokedNotification
            return this
        }

        fun setProtocol(protocol: Protocol): ConnectionSettingsBuilder {
            this.protocol = protocol
            return this
        }

        fun setConnectionProtocol(connectionProtocol: TunnelProtocol): ConnectionSettingsBuilder {
            this.connectionProtocol = connectionProtocol
            return this
        }

        fun setDebugLevel(debugLevel: Int): ConnectionSettingsBuilder {
            this.debugLevel = debugLevel
            return this
        }

        fun setLocalLanAllowed(localLanAllowed: Boolean): ConnectionSettingsBuilder {
            this.isLocalLanAllowed = localLanAllowed
            return this
        }

        fun setSplitTunnelApps(apps: List<String>): ConnectionSettingsBuilder {
            splitTunnelApps = apps
            return this
        }

        /**
         * Every call makes a new ConnectionSettings from the builder's current values, so one
         * builder can produce several objects.
         */
        fun build(): ConnectionSettings = ConnectionSettings(this)
    }
}
