package app.session

import app.subscription.Listener
import app.subscription.SubscriptionBuilder
import app.subscription.Subscriber
import app.sort.SortPop
import app.vpn.model3.ConnectionState
import app.vpn.model3.GeoData
import app.vpn.model3.LoginData
import app.vpn.model3.PopInfo
import app.vpn.model3.PortOptions
import app.vpn.model3.Protocol
import app.vpn.model3.ServerInfo
import app.vpn.model3.VpnAccountInfo
import app.vpn.model3.VpnAuthInfo
import app.vpn.model3.VpnConnectionInfo
import app.vpn.model3.VpnConnectionConfiguration
import app.vpn.model3.VpnDataUsage
import app.vpn.model3.VpnDeviceInfo
import app.vpn.model3.VpnNotification
import java.util.Date

/**
 * Long-running operations return Subscriber or SubscriptionBuilder handles instead of direct
 * values.
 */
interface VpnService2 {
    val isLoggedIn: Boolean
    var isInitialized: Boolean
    fun setListener(listener: Listener)
    fun getToken(): String
    val settings: VpnAuthInfo
    /**
     * Nullable; callers must handle a missing date.
     */
    fun getExpirationDate(): Date?
    val clientConfig: VpnAccountInfo
    /**
     * Connect methods take two notifications plus a configuration; their argument order differs
     * between methods.
     */
    fun connectToServer(server: PopInfo, firstNotification: VpnNotification, secondNotification: VpnNotification, protocolState: VpnConnectionConfiguration): Subscriber<Boolean>
    fun loginWithCredentials(username: String?, password: String?): SubscriptionBuilder<LoginData>

    /**
     * True while the access token stays valid for more than the next 72 hours.
     */
    fun isAccessTokenValid(): Boolean

    /**
     * Seeds the server catalogue from the bundled lists when it is empty; the SDK is initialized
     * afterwards.
     */
    fun seedDatabase(): Subscriber<Unit>

    /**
     * Fetches the server and protocol lists from the API into the catalogue, refreshing the
     * access token when the API refuses it.
     */
    fun updateServers(): Subscriber<Boolean>
    fun createAccount(username: String, password: String): SubscriptionBuilder<LoginData>
    fun getAllPops(): Subscriber<List<ServerInfo>>
    fun getIpInfo(): Subscriber<GeoData>
    fun getConnectionStatus(): Subscriber<ConnectionState>
    fun getConnectionInfo(): Subscriber<VpnDataUsage>
    fun getPorts(type: Protocol, withUDP: Boolean): Subscriber<List<PortOptions>>
    fun connectToCountry(countryCode: String, firstNotification: VpnNotification, secondNotification: VpnNotification, protocolState: VpnConnectionConfiguration): Subscriber<Boolean>
    fun disconnect(): Subscriber<Boolean>
    val isConnected: Boolean

    /**
     * True when the VPN permission is already granted.
     */
    fun isPrepared(): Boolean

    fun getConnectionDate(): Date

    /**
     * The current connection state code (2 is connected).
     */
    fun getConnectionState(): Int
    val vpnConfig: VpnConnectionInfo
    fun getPreferences(): VpnDeviceInfo
    fun logout(): Subscriber<Unit>
    fun resetSession(): Subscriber<Unit>
    fun fetchPopsByCity(sortFilter: String, sortBy: SortPop): Subscriber<List<PopInfo>>
    /**
     * Takes a PopInfo as the filter and yields ServerInfo results.
     */
    fun fetchPops(filters: PopInfo): Subscriber<List<ServerInfo>>
    fun getAllServers(): Subscriber<List<PopInfo>>
    fun getPopById(id: String): Subscriber<ServerInfo>
    fun getServerById(id: String): Subscriber<PopInfo>
    /**
     * Host lookup is scoped by country code.
     */
    fun getServerByHost(countryCode: String, host: String): Subscriber<PopInfo>
    fun searchPops(countryCode: String): Subscriber<List<PopInfo>>
    fun getServersByRegion(region: String): Subscriber<List<PopInfo>>
    fun fetchPopsInCountry(countryCode: String, city: String, sortBy: SortPop): Subscriber<List<PopInfo>>
    fun fetchPopsByCountry(protocol: String, sortBy: SortPop): Subscriber<List<PopInfo>>
    fun getServersByCityAndCountry(city: String, countryCode: String): Subscriber<List<PopInfo>>
    val retryCount: Int
    /**
     * Here the configuration comes before the second notification, unlike connectToServer and
     * connectToCountry.
     */
    fun connectToPop(serverInfo: ServerInfo, firstNotification: VpnNotification, vpnConfig: VpnConnectionConfiguration, secondNotification: VpnNotification): Subscriber<Boolean>

    /**
     * Refreshes the session with the stored refresh token, or logs in again with the given login
     * when the API refuses it.
     */
    fun refreshSession(username: String?, password: String?): SubscriptionBuilder<LoginData>
}
