package app.vpn

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import app.cache.mapper.CapacityUpdate
import app.cache.mapper.LazyUpdaters
import app.cache.mapper.PopUpdate
import app.cache.mapper.ProtocolJsonMapper
import app.cache.mapper.ServerJsonMapperFactory
import app.cache.store.ProtocolEntityListSaver
import app.cache.store.ProtocolListSaver
import app.cache.store.ServerEntityListSaver
import app.cache.store.ServerListSaver
import app.cache.update.DiskSeeder
import app.cache.update.ResponseMapper
import app.cache.update.UpdateAllDatabase
import app.config.sdkConfigBuilder
import app.database.ApiCall
import app.database.DatabaseBuilder
import app.database.MigrationManager
import app.db.query.PopDao
import app.db.query.PopJoinStore
import app.db.query.ProtocolStore
import app.db.query.ServerDao
import app.db.query.ServerProtocolDao
import app.db.query.ServerStore
import app.network.status.ConnectionStatusChecker
import app.server.schema.FavoriteTableSchema
import app.server.schema.PingTableSchema
import app.server.schema.PopTableSchema
import app.server.schema.ProtocolTableSchema
import app.server.schema.ServerProtocolTableSchema
import app.server.schema.ServerStatusTableSchema
import app.server.schema.ServerTableSchema
import app.service.RequestBuilder
import app.service.SessionRepositoryProvider
import app.service.ServerRepository as PopRepository
import app.storage.GeoStorage
import app.storage.LanguageStorage
import app.vpn.connection.ConnectionConfiguration
import app.vpn.connection.ConnectionUseCase
import app.vpn.connection.ServerInfoUpdater
import app.vpn.connection.VpnConfiguration
import app.vpn.fetch.ResourceLoader
import app.vpn.model.TransportProtocol
import app.vpn.model.TunnelProtocol
import app.vpn.model.VpnPort
import app.vpn.notification.config.NotificationConfig
import app.vpn.resources.ProfileContext
import app.vpn.state.VpnControllerImpl
import com.cyvano.http.api.ApiClientCallTransformer
import com.cyvano.http.api.CachedObservable
import com.cyvano.http.api.HttpCallExecutor
import com.cyvano.http.api.ResponseStreamMapper
import com.cyvano.vpn.http.api.ipgeo.IpGeoFetcher
import com.cyvano.vpn.http.api.ipgeo.IpGeoUpdater
import com.cyvano.vpn.http.api.model.auth.LoginCredentials
import com.solrenex.ipvanisi.R
import de.blinkt.openvpn.core.OpenVPNService
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.strongswan.android.data.VpnType
import app.vpn.profile.VpnProfile as StrongSwanVpnProfile

/** Connect and disconnect through VpnManager, as the SDK facade drives it, on the stand-in engines. */
@RunWith(RobolectricTestRunner::class)
class VpnTunnelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("test", Context.MODE_PRIVATE)
    private val host = EngineHost(app)
    private val worker = VpnControllerImpl(app).executor
    private val api = ApiCall(app, DatabaseBuilder("vpnsdk_db", 2).addSchema(ServerTableSchema()).addSchema(PopTableSchema())
            .addSchema(ProtocolTableSchema()).addSchema(ServerProtocolTableSchema()).addSchema(FavoriteTableSchema())
            .addSchema(ServerStatusTableSchema()).addSchema(PingTableSchema()), MigrationManager(ArrayList()))
    private val servers = ServerStore()
    private val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val vpn: VpnManager
    private val states = mutableListOf<Int>()

    init {
        val pops = PopDao()
        val db = api.getDatabase().toBlocking().single()
        DiskSeeder(app, UpdateAllDatabase(LazyUpdaters(
                { ServerJsonMapperFactory({ api }, { ServerEntityListSaver(servers, api) }, { servers }).get() },
                { PopUpdate(ServerListSaver(pops, api), api, pops, LanguageStorage(prefs)) },
                { ProtocolJsonMapper(ProtocolEntityListSaver(ProtocolStore(), api)) },
                { CapacityUpdate(ProtocolListSaver(api, ServerProtocolDao())) })), ResourceLoader()).call(db).toBlocking().single()
        val ipGeo = IpGeoFetcher(CachedObservable(sdkConfigBuilder(app, "ipvanisi", "key", "").build()),
                ApiClientCallTransformer(HttpCallExecutor(OkHttpClient(), ConnectionStatusChecker(cm)), ResponseStreamMapper()),
                IpGeoUpdater(GeoStorage(prefs)))
        vpn = VpnManager(app,
                ServerRepository(RequestBuilder(api, ServerDao(servers), servers), ServerJsonMapperFactory({ api }, { ServerEntityListSaver(servers, api) }, { servers }).get()),
                ConnectionUseCase(SessionRepositoryProvider.create(api, ProtocolStore())),
                ResponseMapper(PopRepository(api, PopJoinStore(pops))),
                ServerInfoUpdater(GeoStorage(prefs), ipGeo))
        vpn.setStateListener(object : VpnStateListener { override fun onStateChanged(state: Int) { states.add(state) } })
    }

    private fun notification(id: Int) = NotificationConfig.newBuilder().setNotificationId(id).setNotification(Notification()).build()

    private fun connect(protocol: TunnelProtocol, port: Int): Boolean {
        val server = RequestBuilder(api, ServerDao(servers), servers).queryByName("fra-a02").toBlocking().first().server
        val settings = VpnConfiguration(server, false, true, VpnPort(port), TransportProtocol.UDP, protocol, 4, emptyList(), false, false)
        val connected = vpn.connect(ConnectionConfiguration(settings, notification(7), LoginCredentials("alice", "s3cret"), notification(8)))
                .toBlocking().first()
        host.settle(worker)
        return connected
    }

    private val detailedState get() = vpn.getDetailedStateObservable().toBlocking().first()

    @Test
    fun openVpnConnectsWithTheServersConfigurationAndDisconnects() {
        assertTrue(connect(TunnelProtocol.OPENVPN, 1194))
        assertEquals(2, vpn.getVpnState())
        assertEquals(R.string.vpn_api_state_connected, detailedState)
        val profile = (host.openVpn.get() as OpenVPNService).let { OpenVPNService::class.java.getDeclaredField("mProfile").apply { isAccessible = true }.get(it) } as ProfileContext
        assertTrue(profile.configuration, profile.configuration.contains("proto udp\nremote 127.0.1.2 1194\nverify-x509-name fra-a02 name"))
        assertTrue(profile.configuration.contains("\nverb 4"))
        assertEquals("alice" to "s3cret", profile.username to profile.password)
        assertEquals(7, shadowOf(host.openVpn.get()).lastForegroundNotificationId)
        assertEquals(10240L, vpn.getDataUsageObservable().toBlocking().first().down)
        assertTrue(vpn.connectionStartTime.time > 0)

        assertTrue(vpn.disconnect().toBlocking().first())
        host.settle(worker)
        assertEquals(listOf(1, 2, 0), states.distinct())
        assertEquals(R.string.vpn_api_state_disconnected, detailedState)
    }

    @Test
    fun revokingThePermissionDisconnectsAndNotifies() {
        connect(TunnelProtocol.OPENVPN, 443)
        host.openVpn.get().onRevoke()
        host.settle(worker)
        assertEquals(0, vpn.getVpnState())
        assertNotNull(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(8))
    }

    @Test
    fun ikev2ConnectsThroughStrongSwan() {
        assertTrue(connect(TunnelProtocol.IKEV2, 500))
        assertEquals(2, vpn.getVpnState())
        val profile = host.stateService.get().profile as StrongSwanVpnProfile
        assertEquals(StrongSwanVpnProfile("vpn.localhost", "alice", "s3cret", remoteId = "vpn.localhost", vpnType = VpnType.IKEV2_EAP), profile)
        assertEquals(10240L, vpn.getDataUsageObservable().toBlocking().first().down)
        vpn.disconnect().toBlocking().first()
        host.settle(worker)
        assertEquals(0, vpn.getVpnState())
    }

    @Test
    fun withoutNetworkTheConnectFails() {
        shadowOf(cm).setActiveNetworkInfo(null)
        connect(TunnelProtocol.OPENVPN, 443)
        assertEquals(3, vpn.getVpnState())
        assertEquals(R.string.vpn_api_state_no_network, detailedState)
        assertFalse(vpn.getIsDisconnected())
    }
}
