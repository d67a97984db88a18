/*
 * Builds the SDK's object graph at construction and exposes it as one facade. The account session
 * (login, refresh, logout) goes through the login repository and the account stores. The
 * connection goes through the VPN manager, and the server and pop catalogue through the
 * repositories. Most calls return their Rx chain wrapped in a SubscriptionBuilder. The connect
 * methods find a server, turn it into a connection configuration and pass it to
 * ConnectRequestHandler. isInitialized is set in the constructor from whether the catalogue
 * already holds rows, and set again when seedDatabase finishes.
 */
package app.session

import android.app.Application
import android.content.Context
import app.cache.mapper.UpdateActions
import app.config.SdkConfig
import app.geo.ServerSelector
import app.server.value.PopJoin
import app.server.value.ServerJoin
import app.service.RequestBuilder
import app.service.ServerRepository
import app.service.SessionRepository
import app.sort.SortPop
import app.vpn.VpnManager
import app.vpn.model3.ConnectionState
import app.vpn.model3.PopInfo
import app.vpn.model3.PortOptions
import app.vpn.model3.Protocol
import app.vpn.model3.ServerInfo
import app.vpn.model3.VpnConnectionConfiguration
import app.vpn.model3.VpnConnectionInfo
import app.vpn.model3.VpnDataUsage
import app.vpn.model3.VpnNotification
import app.http.auth.LoginRepository
import app.http.auth.isBeyond72Hours
import app.settings.AccountStore
import app.settings.DeviceIdentity
import app.settings.LocalSettings
import app.subscription.Listener
import app.subscription.Subscriber
import app.subscription.SubscriptionBuilder
import app.vpn.model3.GeoData
import app.vpn.model3.LoginData
import app.vpn.model3.VpnAccountInfo
import app.vpn.model3.VpnAuthInfo
import app.vpn.model3.VpnDeviceInfo
import billing.external.impl.ExternalPurchaseSource
import com.cyvano.vpn.http.api.ipgeo.IpGeoFetcher
import rx.Observable
import vpn.sdk.di.SdkInjector
import vpn.sdk.di.SdkModule
import vpn.sdk.di.UserLimitsModule
import vpn.sdk.login.RetryWithDelay
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The SDK facade: the account session against the provider's API, the server catalogue and the VPN
 * connection. Its graph is built from the vpn/sdk/di modules when it is created.
 */
class VpnSdkImpl internal constructor(application: Application, config: SdkConfig) : VpnService2 {

    /**
     * All of these lateinit fields are filled by SdkInjector.inject in init. Reading one before
     * that throws UninitializedPropertyAccessException.
     */
    internal lateinit var appContext: Context
    internal lateinit var configuration: SdkConfig
    internal lateinit var authStore: AccountStore
    internal lateinit var accountStore: LocalSettings
    internal lateinit var deviceStore: DeviceIdentity
    internal lateinit var loginRepository: LoginRepository
    internal lateinit var ipGeoFetcher: IpGeoFetcher
    internal lateinit var updateActions: UpdateActions
    internal lateinit var serverSelector: ServerSelector
    internal lateinit var servers: RequestBuilder
    internal lateinit var pops: ServerRepository
    internal lateinit var ports: SessionRepository
    internal lateinit var vpnRouter: VpnManager
    internal lateinit var userLimits: ExternalPurchaseSource

    /**
     * Volatile, so a write made at the end of seedDatabase's chain is seen by threads that read
     * the flag elsewhere.
     */
    @Volatile
    override var isInitialized: Boolean = false

    /**
     * The application and config are set on the module before injection, so the objects it
     * provides can be built from them.
     */
    init {
        val sdkModule = SdkModule()
        sdkModule.setApplication(application)
        sdkModule.setConfig(config)
        SdkInjector(sdkModule, UserLimitsModule()).inject(this)
        // A catalogue seeded at an earlier start leaves the SDK ready at once; a new install is
        // initialized by its first seedDatabase.
        isInitialized = !servers.query().isEmpty.toBlocking().single()
    }

    /**
     * Internal accessors for the injected fields. The operation objects in this class are handed
     * this SDK instance rather than the fields themselves.
     */
    internal fun getContext(): Context = appContext

    internal fun getSdkConfig(): SdkConfig = configuration

    internal fun getAuthInfo(): AccountStore = authStore

    internal fun getAccountInfo(): LocalSettings = accountStore

    internal fun getDeviceInfo(): DeviceIdentity = deviceStore

    internal fun getAuthenticator(): LoginRepository = loginRepository

    internal fun getFetchIpGeo(): IpGeoFetcher = ipGeoFetcher

    /**
     * True only when both the access token and the login username are non-null. resetSession nulls
     * the token, which makes this false even though the username is kept.
     */
    override val isLoggedIn: Boolean
        get() = authStore.accessToken != null && authStore.loginUsername != null

    override fun setListener(listener: Listener) {
        vpnRouter.setStateListener(listener)
    }

    /**
     * Builds a new VpnAuthInfo from authStore each time the property is read.
     */
    override val settings: VpnAuthInfo
        get() = VpnAuthInfo(authStore.accessToken, authStore.refreshToken, authStore.userId, authStore.epochTime,
                authStore.accountUpdatedAt, authStore.userName, authStore.userPassword)

    /**
     * The end of the subscription, or null before any login.
     */
    override fun getExpirationDate(): Date? =
            accountStore.lastConnectedTime.takeIf { it > 0 }?.let { Date(TimeUnit.SECONDS.toMillis(it)) }

    /**
     * Reads the account settings on each access. Its lastConnectedTime is the same stored value
     * that getExpirationDate turns into a date.
     */
    override val clientConfig: VpnAccountInfo
        get() = VpnAccountInfo(accountStore.serverName, accountStore.port, accountStore.protocolId,
                accountStore.isConnected, accountStore.lastConnectedTime)

    override fun getPreferences(): VpnDeviceInfo = VpnDeviceInfo(deviceStore.uuid)

    /**
     * Logs in; on success the tokens and the account are stored (AccountInfoUpdater) and so are the
     * credentials, encrypted, for logging in again when a refresh is refused.
     */
    override fun loginWithCredentials(username: String?, password: String?): SubscriptionBuilder<LoginData> =
            SubscriptionBuilder(authenticate(username.orEmpty(), password.orEmpty()))

    /**
     * Goes through the same login call and storing as loginWithCredentials; no separate sign-up
     * request is made here.
     */
    override fun createAccount(username: String, password: String): SubscriptionBuilder<LoginData> =
            SubscriptionBuilder(authenticate(username, password))

    /**
     * Login errors pass through RetryWithDelay before reaching the subscriber. The credentials are
     * stored only when a response arrives, before LoginResponseMapper turns that response into
     * LoginData.
     */
    private fun authenticate(username: String, password: String): Observable<LoginData> =
            loginRepository.login(username, password)
                    .retryWhen(RetryWithDelay(3, 1, TimeUnit.SECONDS))
                    .doOnNext {
                        // Stored as passed, so a null from loginWithCredentials has already become
                        // an empty string here.
                        authStore.loginUsername = username
                        authStore.loginPassword = password
                    }
                    .map(LoginResponseMapper)

    /**
     * Refreshes the session with the stored refresh token; when the API refuses it, logs in again
     * with the given credentials.
     */
    internal fun authenticateRefresh(username: String, password: String): Observable<LoginData> =
            loginRepository.refresh(authStore.refreshToken, authStore.accessToken.orEmpty())
                    .onErrorResumeNext(RefreshFailureFallback(this, username, password))
                    .map(LoginResponseMapper)

    /**
     * Null credentials become empty strings before they reach the fallback login.
     */
    override fun refreshSession(username: String?, password: String?): SubscriptionBuilder<LoginData> =
            SubscriptionBuilder(authenticateRefresh(username.orEmpty(), password.orEmpty()))

    override fun isAccessTokenValid(): Boolean = isBeyond72Hours(authStore.userId)

    /**
     * Starting from just(true) puts the lookup inside flatMap, so it runs once per subscription.
     * The fully qualified name selects the app.session class, not the imported fetcher type of
     * ipGeoFetcher.
     */
    override fun getIpInfo(): Subscriber<GeoData> =
            SubscriptionBuilder(Observable.just(true).flatMap(app.session.IpGeoFetcher(this)).map(IpGeoMapper))

    /**
     * Ends the session: the tokens, the stored credentials and the account are cleared.
     */
    override fun logout(): Subscriber<Unit> = SubscriptionBuilder(Observable.fromCallable {
        // resetTokens runs first, then the credentials and account values are cleared.
        // fromCallable runs this block when the observable is subscribed, not when logout is
        // called.
        resetTokens()
        authStore.loginUsername = null
        authStore.loginPassword = null
        authStore.userName = null
        authStore.userPassword = null
        accountStore.clear()
    })

    /**
     * Drops the tokens; the stored credentials stay, so the next session starts with a login.
     */
    override fun resetSession(): Subscriber<Unit> = SubscriptionBuilder(Observable.fromCallable { resetTokens() })

    /**
     * Clears only the session's access token, refresh token and user id; logout and resetSession
     * both call this.
     */
    private fun resetTokens() {
        authStore.accessToken = null
        authStore.refreshToken = ""
        authStore.userId = 0
    }

    // ---- the VPN connection (vpnRouter) ----

    override val isConnected: Boolean
        get() = vpnRouter.getVpnState() == 2

    override fun isPrepared(): Boolean = vpnRouter.isPrepared

    override fun getConnectionDate(): Date = vpnRouter.connectionStartTime

    override fun getConnectionState(): Int = vpnRouter.getVpnState()

    /**
     * The text of the current connection state.
     */
    override fun getToken(): String = appContext.getString(vpnRouter.getDetailedStateObservable().toBlocking().first())

    override val retryCount: Int
        get() = vpnRouter.getVpnState()

    /**
     * Takes the first state, maps it with SessionMapper and blocks the calling thread until a
     * value arrives. The blocking first() throws if the stream completes without a value.
     */
    override val vpnConfig: VpnConnectionInfo
        get() = vpnRouter.getVpnStateObservable().first().flatMap(SessionMapper(this)).toBlocking().first()

    /**
     * combineLatest emits only after both state streams have emitted, and then again on each new
     * value from either one.
     */
    override fun getConnectionStatus(): Subscriber<ConnectionState> = SubscriptionBuilder(Observable.combineLatest(
            vpnRouter.getVpnStateObservable(), vpnRouter.getDetailedStateObservable(), ConnectionStateFactory(this)))

    override fun getConnectionInfo(): Subscriber<VpnDataUsage> =
            SubscriptionBuilder(vpnRouter.getDataUsageObservable().map(ConnectionStateMapper))

    /**
     * isLoggedIn is read when this method is called, because just captures its value at once.
     * ConnectToCountryOperation receives that flag rather than a fresh check.
     */
    override fun connectToCountry(countryCode: String, firstNotification: VpnNotification, secondNotification: VpnNotification,
                                  protocolState: VpnConnectionConfiguration): Subscriber<Boolean> =
            connect(Observable.just(isLoggedIn).flatMap(ConnectToCountryOperation(this, countryCode)),
                    firstNotification, secondNotification, protocolState)

    override fun connectToServer(server: PopInfo, firstNotification: VpnNotification, secondNotification: VpnNotification,
                                 protocolState: VpnConnectionConfiguration): Subscriber<Boolean> =
            connect(Observable.just(isLoggedIn).flatMap(ConnectToServerOperation(this, server)),
                    firstNotification, secondNotification, protocolState)

    /**
     * Unlike the other connect calls, this passes the notifications and config to
     * ConnectToPopOperation itself and skips PopToConfigMapper. Its parameters put the config
     * before the second notification.
     */
    override fun connectToPop(serverInfo: ServerInfo, firstNotification: VpnNotification, vpnConfig: VpnConnectionConfiguration,
                              secondNotification: VpnNotification): Subscriber<Boolean> =
            SubscriptionBuilder(Observable.just(isLoggedIn)
                    .flatMap(ConnectToPopOperation(this, serverInfo, firstNotification, secondNotification, vpnConfig))
                    .flatMap(ConnectRequestHandler(this)))

    /**
     * Each server found is wrapped as a ServerInfo, turned into a connection configuration with
     * the notifications and protocol settings, and handed to ConnectRequestHandler. That handler's
     * emissions are the Boolean results the caller receives.
     */
    private fun connect(servers: Observable<ServerJoin>, firstNotification: VpnNotification, secondNotification: VpnNotification,
                        protocolState: VpnConnectionConfiguration): Subscriber<Boolean> =
            SubscriptionBuilder(servers.map { ServerInfo(it) }
                    .map(PopToConfigMapper(this, firstNotification, secondNotification, protocolState))
                    .flatMap(ConnectRequestHandler(this)))

    override fun disconnect(): Subscriber<Boolean> = SubscriptionBuilder(vpnRouter.disconnect())

    // ---- the server catalogue ----

    internal fun getUpdateAll(): UpdateActions = updateActions

    internal fun getLoadBalance(): ServerSelector = serverSelector

    /**
     * Seeds the catalogue from the bundled lists when it is empty, brings the pop names to the
     * configured locale when it changed, and marks the SDK initialized.
     */
    override fun seedDatabase(): Subscriber<Unit> = SubscriptionBuilder(updateActions.seedDatabase()
            .flatMap {
                // The locale update runs only when LocaleChangeDetector accepts the stored
                // language against the configured locale. Its errors are replaced by an empty
                // stream, so a failed update still lets the chain complete. toList waits for every
                // seed item, so isInitialized is set once, after everything finishes.
                Observable.just(deviceStore.language).filter(LocaleChangeDetector(this, configuration.locale))
                        .flatMap(LocaleUpdater(this))
                        .doOnError { LogErrorFunction(it) }
                        .onErrorResumeNext(Observable.empty())
            }
            .toList()
            .map { isInitialized = true })

    /**
     * The update is widened to Any so the same observable can be passed to TokenRefreshRecovery on
     * the error path. Each emitted item is then cast back to Boolean.
     */
    override fun updateServers(): Subscriber<Boolean> {
        val update: Observable<Any> = updateActions.updateApi().cast(Any::class.java)
        return SubscriptionBuilder(update.onErrorResumeNext(TokenRefreshRecovery(this, update)).map { it as Boolean })
    }

    /**
     * Every stored server is wrapped as ServerInfo and collected into one list in the order the
     * query returns them.
     */
    override fun getAllPops(): Subscriber<List<ServerInfo>> = SubscriptionBuilder(servers.query().map { ServerInfo(it) }.toList())

    /**
     * Only the filter's name is passed to the query; its other fields are not read here.
     */
    override fun fetchPops(filters: PopInfo): Subscriber<List<ServerInfo>> =
            SubscriptionBuilder(servers.queryWith(filters.name).map { ServerInfo(it) }.toList())

    override fun getPopById(id: String): Subscriber<ServerInfo> = SubscriptionBuilder(servers.queryByName(id).map { ServerInfo(it) })

    override fun getAllServers(): Subscriber<List<PopInfo>> = pops(pops.findAll())

    override fun getServerById(id: String): Subscriber<PopInfo> = SubscriptionBuilder(pops.findByName(id).map { PopInfo(it) })

    override fun getServerByHost(countryCode: String, host: String): Subscriber<PopInfo> =
            SubscriptionBuilder(pops.findOneBy(countryCode, host).map { PopInfo(it) })

    override fun searchPops(countryCode: String): Subscriber<List<PopInfo>> = popLists(pops.findSortedByHostName(countryCode))

    override fun getServersByRegion(region: String): Subscriber<List<PopInfo>> = pops(pops.findWith(region))

    override fun fetchPopsInCountry(countryCode: String, city: String, sortBy: SortPop): Subscriber<List<PopInfo>> =
            popLists(pops.findSortedWith(countryCode, city, sortBy))

    override fun fetchPopsByCity(sortFilter: String, sortBy: SortPop): Subscriber<List<PopInfo>> =
            popLists(pops.findSortedByCity(sortFilter, sortBy))

    override fun fetchPopsByCountry(protocol: String, sortBy: SortPop): Subscriber<List<PopInfo>> =
            popLists(pops.findSortedByHost(protocol, sortBy))

    /**
     * Passes country first and then city to findPair, the reverse of this method's parameter
     * order.
     */
    override fun getServersByCityAndCountry(city: String, countryCode: String): Subscriber<List<PopInfo>> =
            popLists(pops.findPair(countryCode, city))

    /**
     * The port lookup is fixed to "openvpn", and the protocol goes in as its toString text.
     */
    override fun getPorts(type: Protocol, withUDP: Boolean): Subscriber<List<PortOptions>> =
            SubscriptionBuilder(ports.fetchIds("openvpn", type.toString(), withUDP).map(PortListMapper))

    /**
     * Collects a stream of single joins into one list, so the subscriber gets a single list once
     * the source completes.
     */
    private fun pops(joins: Observable<PopJoin>): Subscriber<List<PopInfo>> = SubscriptionBuilder(joins.map { PopInfo(it) }.toList())

    /**
     * Maps each list the repository emits, so the subscriber gets one PopInfo list per upstream
     * list and nothing is merged across them.
     */
    private fun popLists(joins: Observable<List<PopJoin>>): Subscriber<List<PopInfo>> =
            SubscriptionBuilder(joins.map { list -> list.map { PopInfo(it) } })
}
