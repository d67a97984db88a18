/*
 * Carries every setting needed to start a VPN connection as an immutable value, made through a
 * fluent builder. The builder starts from defaults: OpenVPN over UDP on port 443, reconnect on,
 * scramble and local LAN off, and no split-tunnel apps or DNS servers. Each setter replaces one
 * field and returns the builder for chaining. build copies the current fields into a new
 * configuration.
 */
package app.vpn.model3

import java.util.ArrayList

data class VpnConnectionConfiguration(
        val username: String,
        val password: String,
        val scrambleOn: Boolean,
        val reconnectOn: Boolean,
        val port: PortOptions,
        val protocol: Protocol,
        val connectionProtocol: ConnectionProtocol,
        val debugLevel: Int,
        val isLocalLanEnabled: Boolean,
        val splitTunnelApps: List<String>,
        val shouldOverrideMobileMtu: Boolean,
        val dnsServers: List<String>) {

    /**
     * Appends the country as a suffix: username "user" with country "de" gives "user@de", while a
     * null, empty or blank country returns the bare username.
     */
    fun usernameFor(country: String?): String {
        return if (country.isNullOrBlank()) username else "$username@$country"
    }

    /**
     * The credentials are fixed at construction. Every other field may be left at its default, and
     * build may be called any number of times.
     */
    class ConnectionConfigurationBuilder(private val username: String, private val password: String) {

        private var scrambleOn: Boolean = false
        private var reconnectOn: Boolean = true

        private var port: PortOptions = PortOptions.PORT_443
        private var protocol: Protocol = Protocol.PROTOCOL_UDP
        private var connectionProtocol: ConnectionProtocol = ConnectionProtocol.OPENVPN
        private var debugLevel: Int = 0
        private var localLanEnabled = false
        private var splitTunnelApps: List<String> = ArrayList()
        private var shouldOverrideMobileMtu: Boolean = false
        private var dnsServers: List<String> = ArrayList()

        fun setLocalLanEnabled(localLanEnabled: Boolean): ConnectionConfigurationBuilder {
            this.localLanEnabled = localLanEnabled
            return this
        }

        fun setReconnectOn(reconnectOn: Boolean): ConnectionConfigurationBuilder {
            this.reconnectOn = reconnectOn
            return this
        }

        fun setScrambleOn(scrambleOn: Boolean): ConnectionConfigurationBuilder {
            this.scrambleOn = scrambleOn
            return this
        }

        fun setShouldOverrideMobileMtu(shouldOverrideMobileMtu: Boolean): ConnectionConfigurationBuilder {
            this.shouldOverrideMobileMtu = shouldOverrideMobileMtu
            return this
        }

        /**
         * The list is stored by reference, not copied, so later changes to a mutable list passed
         * here show up in configurations built from it.
         */
        fun setDnsServers(dnsServers: List<String>): ConnectionConfigurationBuilder {
            this.dnsServers = dnsServers
            return this
        }

        fun setPort(port: PortOptions): ConnectionConfigurationBuilder {
            this.port = port
            return this
        }

        fun setConnectionProtocol(connectionProtocol: ConnectionProtocol): ConnectionConfigurationBuilder {
            this.connectionProtocol = connectionProtocol
            return this
        }

        fun setProtocol(vpnProtocol: Protocol): ConnectionConfigurationBuilder {
            this.protocol = vpnProtocol
            return this
        }

        fun setDebugLevel(debugLevel: Int): ConnectionConfigurationBuilder {
            this.debugLevel = debugLevel
            return this
        }

        fun setSplitTunnelApps(splitTunnelApps: List<String>): ConnectionConfigurationBuilder {
            this.splitTunnelApps = splitTunnelApps
            return this
        }

        /**
         * Each call snapshots the builder's current values. Setters called afterwards do not alter
         * configurations already built, except through shared list instances.
         */
        fun build(): VpnConnectionConfiguration {
            return VpnConnectionConfiguration(username,
                    password,
                    scrambleOn,
                    reconnectOn,
                    port,
                    protocol,
                    connectionProtocol,
                    debugLevel,
                    localLanEnabled,
                    splitTunnelApps,
                    shouldOverrideMobileMtu,
                    dnsServers)
        }
    }

}
