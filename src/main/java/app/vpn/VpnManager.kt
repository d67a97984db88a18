/*
 * Starts and stops a VPN tunnel through a VpnController and builds either an IKEv2 (strongSwan) or
 * an OpenVPN configuration from the connection settings. It republishes the controller's events
 * through BehaviorSubjects for state, detailed state, traffic, server and pop. connect and
 * disconnect run on one dedicated thread, so they execute in the order they were subscribed.
 * Controller callbacks arrive through VpnEventListener. onIntEvent drops repeated events, updates
 * the subjects and the optional listener, and restarts the maintenance check of the current
 * server.
 */
package app.vpn

import android.content.Context
import android.net.VpnService
import app.cache.update.ResponseMapper
import app.logging.AppLogger
import app.core.server.model.Pop
import app.core.server.model.Server
import app.util.log.ConfigTextBuilder
import app.util.log.OpenVpnLegacyConfiguration
import vpn.config.ConfigSection
import vpn.config.ScrambleOption
import app.vpn.connection.BandwidthMonitor
import app.vpn.connection.ConnectionConfiguration
import app.vpn.connection.ConnectionSettings
import app.vpn.connection.ConnectionUseCase
import app.vpn.connection.MaintenanceState
import app.vpn.connection.ServerInfoUpdater
import app.vpn.model.ProtocolCipher
import app.vpn.model.TunnelProtocol
import app.vpn.log.VpnConnectionFactory
import app.vpn.profile.VpnProfile
import app.vpn.state.TransferStats
import app.vpn.state.VpnController
import app.vpn.state.VpnControllerImpl
import app.vpn.state.VpnEventListener
import app.vpn.state.VpnLog
import app.vpn.config.StrongSwanConfiguration
import app.vpn.traffic.EmptyTrafficStats
import app.vpn.traffic.TimestampedTraffic
import com.solrenex.ipvanisi.R
import org.strongswan.android.data.VpnType
import rx.Observable
import rx.Scheduler
import rx.Subscription
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject
import java.util.Date
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class VpnManager(
    private val context: Context,
    private val vpnStatusManager: ServerRepository,
    private val vpnConnectionFactory: ConnectionUseCase,
    private val serverToPopJoinFunction: ResponseMapper,
    private val vpnGeoManager: ServerInfoUpdater
) : VpnEventListener {

    private var stateListener: VpnStateListener? = null
    /**
     * A single-thread executor with an unbounded queue. Tasks scheduled here run one at a time, in
     * submission order, on a thread named "VpnThread".
     */
    private val synchronousScheduler: Scheduler = Schedulers.from(
        ThreadPoolExecutor(
            1, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue<Runnable>(),
            ThreadFactory { runnable -> Thread(runnable, "VpnThread") }
        )
    )
    /**
     * Registered as this manager's listener in init, so every controller event reaches the
     * callbacks below.
     */
    private val vpnClient: VpnController = VpnControllerImpl(context)
    private val usageTracker = BandwidthMonitor()
    /**
     * Holds the last server published by updateServer. Its replay on subscribe lets
     * subscribeToServers recheck maintenance right away.
     */
    private val serverSubject = BehaviorSubject.create<Server>()
    private val serversSubject = BehaviorSubject.create<Pop>()
    /**
     * Receives each maintenance state produced by subscribeToServers.
     */
    private val connectionSubject = BehaviorSubject.create<MaintenanceState>()
    private var serversSubscription: Subscription? = null
    /**
     * Seeded with the disconnected value so that blocking reads return at once, before any event
     * arrives.
     */
    private val vpnStateSubject = BehaviorSubject.create(NATIVE_STATE_DISCONNECTED)
    private val dataUsageSubject = BehaviorSubject.create<TimestampedTraffic>(EmptyTrafficStats())
    /**
     * Initial value is a string resource id. onIntEvent later pushes the controller's detailed
     * state ints.
     */
    private val vpnDetailedStateSubject = BehaviorSubject.create(R.string.vpn_api_state_disconnected)

    init {
        vpnClient.addListener(this)
    }

    val connectionStartTime: Date
        get() = Date(usageTracker.startTime)

    val isPrepared: Boolean
        get() {
            var result = false
            try {
                // VpnService.prepare returns null once the user has granted VPN consent and an
                // Intent otherwise. An exception is logged and reported as not prepared.
                result = VpnService.prepare(context) == null
            } catch (e: Exception) {
                AppLogger.instance.error(e, "Error preparing the VPN")
            }
            return result
        }

    fun getDataUsageObservable(): Observable<TimestampedTraffic> {
        return dataUsageSubject
    }

    fun getDetailedStateObservable(): Observable<Int> {
        return vpnDetailedStateSubject
    }

    fun getVpnStateObservable(): Observable<Int> {
        return vpnStateSubject
    }

    fun getVpnState(): Int {
        // The subject is seeded, so this blocking read returns the current value without waiting.
        return getVpnStateObservable().toBlocking().first()
    }

    fun getIsDisconnectedObservable(): Observable<Boolean> {
        // first() makes this one-shot: it emits the current disconnected flag and then completes,
        // rather than tracking changes.
        return getVpnStateObservable().map { c -> c == NATIVE_STATE_DISCONNECTED }.first()
    }

    fun getIsDisconnected(): Boolean {
        return getIsDisconnectedObservable().toBlocking().first()
    }

    fun getServersObservable(): Observable<Pop> {
        return serversSubject
    }

    fun getServerObservable(): Observable<Server> {
        return serverSubject
    }

    fun setStateListener(stateListener: VpnStateListener?) {
        this.stateListener = stateListener
    }

    /**
     * The flag is ignored, so the controller's disconnect is called even when already
     * disconnected. The result is true once that call returns, and any error is logged and turned
     * into false.
     */
    fun disconnect(): Observable<Boolean> {
        return getIsDisconnectedObservable()
            .flatMap {
                vpnClient.disconnect()
                Observable.just(true)
            }
            .onErrorReturn { e ->
                AppLogger.instance.error(e, "Failed to disconnect")
                false
            }
            .subscribeOn(synchronousScheduler)
    }

    /**
     * Fails with an error if VPN consent is missing. Otherwise it asks the connection use case for
     * settings and starts the tunnel with each settings value it emits, yielding true each time.
     * Errors are not caught here and reach the subscriber.
     */
    fun connect(connectionConfiguration: ConnectionConfiguration): Observable<Boolean> {
        return Observable.just(connectionConfiguration.getVpnConfiguration().getServer())
            .map { s ->
                if (!isPrepared) {
                    throw Throwable("VPN Service must be prepared before connecting")
                }
            }
            .concatMap { s ->
                vpnConnectionFactory
                    .connect(
                        connectionConfiguration.getVpnConfiguration(),
                        connectionConfiguration.getLoginCredentials(),
                        connectionConfiguration.getNotificationConfiguration(),
                        connectionConfiguration.getVpnRevokedNotification()
                    )
            }
            .map { c -> this.connectWith(c) }
            .subscribeOn(synchronousScheduler)
    }

    private fun connectWith(connectionSettings: ConnectionSettings): Boolean {
        // connectionProtocol must be set. Both enum values are covered, so no other branch exists.
        val configuration: VpnConnectionFactory<*> = when (connectionSettings.connectionProtocol!!) {
            TunnelProtocol.IKEV2 -> createStrongSwanConfiguration(connectionSettings)
            TunnelProtocol.OPENVPN -> createOpenVpnConfiguration(connectionSettings)
        }
        vpnClient.start(configuration)
        // Resolved asynchronously on the io scheduler, so server and pop may appear after this
        // method returns.
        connectionSettings.server?.let { updateServer(it) }

        // Also called on CONNECTING and CONNECTED events. Each call replaces the previous
        // subscription.
        subscribeToServers()
        return true
    }

    /**
     * Builds an EAP-authenticated IKEv2 profile from the protocol's hostname and remote id.
     * Username and password are null when authentication is absent, but notificationConfiguration
     * must be non-null.
     */
    private fun createStrongSwanConfiguration(connection: ConnectionSettings): StrongSwanConfiguration {
        val protocol = connection.protocol!!
        val gateway = protocol.ikev2Hostname
        val username = connection.authentication?.username
        val password = connection.authentication?.password
        val remoteId = protocol.ikev2RemoteId
        val vpnType = VpnType.IKEV2_EAP
        val strongSwanConfiguration = VpnProfile(
            gateway,
            username,
            password,
            remoteId = remoteId,
            vpnType = vpnType
        )
        AppLogger.instance.debug("StrongSwan Configuration: $strongSwanConfiguration")
        return StrongSwanConfiguration(strongSwanConfiguration, connection.notificationConfiguration!!)
    }

    private fun createOpenVpnConfiguration(connection: ConnectionSettings): OpenVpnLegacyConfiguration {
        val protocol = connection.protocol!!
        val server = connection.server!!
        // Collects extra OpenVPN lines that are attached to the builder below.
        val customConfig: ConfigSection = ConfigTextBuilder()
        val cipher = ProtocolCipher(protocol)
        if (connection.scrambleOn) {
            customConfig.addSection(ScrambleOption("obfuscate", protocol.scrambleWord))
        }
        if (!connection.reconnectOn) {
            // Treat a soft restart as a full termination
            customConfig.addLine("remap-usr1 SIGTERM")
        }
        // For example, debugLevel 3 adds "verb 3".
        customConfig.addLine("verb " + connection.debugLevel)
        // A fixed locale keeps lowercasing independent of the device language, for example "UDP"
        // becomes "udp".
        val protocolName = protocol.protocol.lowercase(Locale.ENGLISH)
        AppLogger.instance.info("OpenVpnEncryption Port: %s", cipher.port)
        AppLogger.instance.info("OpenVpnEncryption Protocol: %s", protocolName)
        AppLogger.instance.info("Server Name: %s", server.name)
        AppLogger.instance.info("Server IP: %s", server.ipAddress)
        val openVpnConfigurationBuilder = OpenVpnLegacyConfiguration.OpenVpnLegacyConfigurationBuilder(
            connection.authentication!!,
            cipher,
            protocolName,
            server.name,
            server.ipAddress,
            connection.notificationConfiguration!!
        )
        openVpnConfigurationBuilder.setAttachment(customConfig)
        openVpnConfigurationBuilder.setSplitTunnelApps(connection.splitTunnelApps)
        openVpnConfigurationBuilder.setLocalLanEnabled(connection.isLocalLanAllowed)
        openVpnConfigurationBuilder.setShouldOverrideMobileMtu(connection.shouldOverrideMobileMtu)
        openVpnConfigurationBuilder.dnsServers(connection.dnsServers)
        openVpnConfigurationBuilder.setDisconnectNotificationConfiguration(connection.vpnRevokedNotification)
        return openVpnConfigurationBuilder.build()
    }

    /**
     * Called from connectWith on VpnThread and from event callbacks, so the
     * unsubscribe-and-replace step is serialized.
     */
    @Synchronized
    private fun subscribeToServers() {
        serversSubscription?.unsubscribe()
        // Each server emitted by the subject, including the replayed current one, triggers a
        // maintenance check. An error ends this subscription until the next call.
        serversSubscription = getServerObservable()
            .filter { f -> f != null }
            .flatMap { server -> vpnStatusManager.getMaintenanceConnection(server) }
            .subscribe(
                {
                    connectionSubject.onNext(it)
                }
            ) { e -> AppLogger.instance.error(e, "Failed to retrieve and update maintenance state") }
    }

    override fun onDataTransferred(vpnDataTransferred: TransferStats) {
        AppLogger.instance.debug("Transferred %d up, %d down", vpnDataTransferred.down, vpnDataTransferred.up)

        // Traffic is published only while the published state is connected.
        if (getVpnState() == NATIVE_STATE_CONNECTED) {
            val timestampedTraffic = TimestampedTraffic(vpnDataTransferred)
            dataUsageSubject.onNext(timestampedTraffic)
        }
    }

    override fun onStatusChanged(vpnLog: VpnLog) {
        AppLogger.instance.debug("VPN Log: [%s] %s", vpnLog.timestamp, vpnLog.message)
    }

    override fun onIntEvent(state: Int, detailedState: Int) {
        // For example, a second event of (2, same detailed state) returns here with nothing
        // published.
        if(state == getVpnState() && detailedState == detailedStateValue) {
            //ignore states that haven't changed to prevent repeats
            return
        }
        when (state) {
            NATIVE_STATE_CONNECTED -> {
                // A CONNECTED event whose detailed state equals the current one is also dropped,
                // even if the previous state was different.
                if (detailedState != detailedStateValue) {
                    if (server != null && serverList != null) {
                        // The location update runs only after updateServer has published both a
                        // server and its pop.
                        vpnGeoManager.update(server!!, serverList!!)
                    }
                    subscribeToServers()
                    // Tracking starts on connect and stops on disconnected or failed.
                    usageTracker.start()
                    vpnStateSubject.onNext(NATIVE_STATE_CONNECTED)
                    vpnDetailedStateSubject.onNext(detailedState)
                    if (stateListener != null) {
                        stateListener!!.onStateChanged(NATIVE_STATE_CONNECTED)
                    }
                }
            }
            NATIVE_STATE_CONNECTING -> {
                subscribeToServers()
                vpnStateSubject.onNext(NATIVE_STATE_CONNECTING)
                vpnDetailedStateSubject.onNext(detailedState)
                if (stateListener != null) {
                    stateListener!!.onStateChanged(NATIVE_STATE_CONNECTING)
                }
            }
            // Both end states stop tracking and publish the raw value, so subscribers can tell 0
            // from 3. Any other state value matches no branch and is not published.
            NATIVE_STATE_DISCONNECTED, NATIVE_STATE_FAILED -> {
                usageTracker.stop()
                vpnStateSubject.onNext(state)
                vpnDetailedStateSubject.onNext(detailedState)
                if (stateListener != null) {
                    stateListener!!.onStateChanged(state)
                }
            }
        }
    }

    private val server: Server?
        get() = serverSubject.value

    private val serverList: Pop?
        get() = serversSubject.value

    /**
     * Blocking read of a seeded subject, so it returns immediately.
     */
    private val detailedStateValue: Int
        get() = getDetailedStateObservable().toBlocking().first()

    companion object {
        // These values are compared against the state ints passed to onIntEvent.
        private const val NATIVE_STATE_CONNECTED = 2
        private const val NATIVE_STATE_CONNECTING = 1
        private const val NATIVE_STATE_DISCONNECTED = 0
        private const val NATIVE_STATE_FAILED = 3
    }

    /**
     * Maps the server to its pop on the io scheduler. The server and pop are published together
     * only when the mapping succeeds. On error both subjects keep their previous values.
     */
    private fun updateServer(server: Server) {
        Observable.just<Server>(server)
            .flatMap(serverToPopJoinFunction)
            .subscribeOn(Schedulers.io())
            .subscribe({ u ->
                serverSubject.onNext(server)
                serversSubject.onNext(u.pop)
            }) { e -> AppLogger.instance.error(e, "Failed to update server") }
    }
}
