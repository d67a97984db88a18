/*
 * Runs whole VPN connections through VpnSdkImpl under Robolectric, from a logged-in SDK with a
 * filled catalogue to the engine services. setUp starts ProviderApiServer and sets the two system
 * properties before building the SDK. It then logs in, updates the servers and records every state
 * the listener reports, and only afterwards creates EngineHost. The connect helper picks fra-a02
 * from the Frankfurt pop and builds the configuration from the stored VPN credentials. After
 * connectToPop returns, it settles the executor so that queued service starts and main-thread work
 * finish before any assert. The tests check the OpenVPN and IKEv2 profiles, traffic, revocation,
 * the mobile MTU override, and failures without permission or network.
 */
package app.vpn

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import app.config.sdkConfigBuilder
import app.session.VpnSdkImpl
import app.subscription.Listener
import app.vpn.model3.ConnectionProtocol
import app.vpn.model3.PortOptions
import app.vpn.model3.VpnConnectionConfiguration
import app.vpn.model3.VpnDataUsage
import app.vpn.model3.VpnNotification
import app.vpn.resources.ProfileContext
import app.vpn.state.VpnControllerImpl
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.util.toSingle
import de.blinkt.openvpn.core.OpenVPNService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import org.strongswan.android.data.VpnType
import standin.ProviderApiServer
import java.io.File
import app.vpn.profile.VpnProfile as StrongSwanVpnProfile

/** Connect and disconnect from the SDK facade to a server of the catalogue, on the stand-in engines. */
@RunWith(RobolectricTestRunner::class)
class VpnTunnelTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * EngineHost.settle waits on this executor by submitting an empty task and blocking on it, so
     * tasks queued earlier on it have run first.
     */
    private val worker = VpnControllerImpl(app).executor
    private val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private lateinit var server: ProviderApiServer
    private lateinit var sdk: VpnSdkImpl
    private lateinit var host: EngineHost
    /**
     * Collects every state passed to onStateChanged, repeats included; the OpenVPN test compares
     * only its distinct values.
     */
    private val states = mutableListOf<Int>()

    @Before
    fun setUp() {
        server = ProviderApiServer(File("src/main/res/raw/servers").readText(), File("src/main/res/raw/protocols").readText(), 600)
                .addAccount("user@example.test", "right-password", 2, 1, System.currentTimeMillis() / 1000 + 86400).start(0)
        System.setProperty("sdk.api.host", server.apiHost())
        System.setProperty("sdk.ipgeo.url", server.ipGeoUrl())
        sdk = VpnSdkImpl(app, sdkConfigBuilder(app, "ipvanisi", ProviderApiServer.API_KEY, "").build())
        sdk.loginWithCredentials("user@example.test", "right-password").toSingle().blockingGet()
        // The catalogue must be filled before connect looks up Frankfurt.
        sdk.updateServers().toSingle().blockingGet()
        sdk.setListener(object : Listener { override fun onStateChanged(state: Int) { states.add(state) } })
        // EngineHost's init grants the VPN permission, clears the engine's static listener sets
        // and registers the OpenVPN and state services for binding, so it must exist before any
        // connect.
        host = EngineHost(app)
    }

    @After
    fun tearDown() = server.close()

    /** Connects to Frankfurt's fra-a02 with the VPN credentials the login stored. */
    private fun connect(protocol: ConnectionProtocol, port: Int, overrideMobileMtu: Boolean = false): Boolean {
        val frankfurt = sdk.getServersByRegion("DE").toSingle().blockingGet().first { it.city == "Frankfurt" }
        val target = sdk.fetchPops(frankfurt).toSingle().blockingGet().first { it.name == "fra-a02" }
        // The !! requires that the login stored VPN credentials. Debug level 4 is what the "verb
        // 4" check later reads back from the OpenVPN profile.
        val config = VpnConnectionConfiguration.ConnectionConfigurationBuilder(sdk.settings.vpnAuthUsername!!, sdk.settings.vpnAuthPassword!!)
                .setConnectionProtocol(protocol).setPort(PortOptions(port)).setDebugLevel(4).setShouldOverrideMobileMtu(overrideMobileMtu).build()
        // Notification 7 is expected to become the service's foreground notification; notification
        // 8 is expected to be posted after revocation.
        val connected = sdk.connectToPop(target, VpnNotification(Notification(), 7), config, VpnNotification(Notification(), 8))
                .toSingle().blockingGet()
        // connectToPop returns before the engines have run; settle delivers their queued start
        // intents and the main-thread work.
        host.settle(worker)
        return connected
    }

    private fun connectionInfo(): VpnDataUsage? {
        var usage: VpnDataUsage? = null
        // The value is delivered on the main looper, so the looper is idled before reading it. The
        // result stays null if nothing was emitted.
        sdk.getConnectionInfo().subscribe({ usage = it }, null)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return usage
    }

    @Test
    fun openVpnConnectsWithTheServersConfigurationAndDisconnects() {
        assertTrue(connect(ConnectionProtocol.OPENVPN, 1194))
        // State 2 goes with the connected token string.
        assertEquals(2, sdk.getConnectionState())
        assertEquals(app.getString(R.string.vpn_api_state_connected), sdk.getToken())
        val profile = OpenVPNService::class.java.getDeclaredField("mProfile").apply { isAccessible = true }.get(host.openVpn.get()) as ProfileContext
        // The generated configuration must name UDP, the server's address and port, and pin the
        // certificate name to fra-a02. The full text is the failure message.
        assertTrue(profile.configuration, profile.configuration.contains("proto udp\nremote 127.0.1.2 1194\nverify-x509-name fra-a02 name"))
        assertTrue(profile.configuration.contains("\nverb 4"))
        // The profile must carry exactly the VPN credentials that the login stored.
        assertEquals(sdk.settings.vpnAuthUsername to sdk.settings.vpnAuthPassword, profile.username to profile.password)
        assertEquals(7, shadowOf(host.openVpn.get()).lastForegroundNotificationId)
        assertEquals(10240L, connectionInfo()!!.downBytes)
        assertTrue(sdk.getConnectionDate().time > 0)

        assertTrue(sdk.disconnect().toSingle().blockingGet())
        host.settle(worker)
        // The first appearances of each state must run 1, 2, 0, ending in the state the
        // disconnected token then reports.
        assertEquals(listOf(1, 2, 0), states.distinct())
        assertEquals(app.getString(R.string.vpn_api_state_disconnected), sdk.getToken())
    }

    @Test
    fun revokingThePermissionDisconnectsAndNotifies() {
        connect(ConnectionProtocol.OPENVPN, 443)
        // Calls onRevoke, as Android does when the VPN permission is withdrawn. The SDK is
        // expected to drop to state 0 and post notification 8.
        host.openVpn.get().onRevoke()
        host.settle(worker)
        assertEquals(0, sdk.getConnectionState())
        assertNotNull(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(8))
    }

    @Test
    fun withTheMobileMtuOverrideTheTunnelTakesItsAddressWhileNoNetworkIsActive() {
        assertTrue(connect(ConnectionProtocol.OPENVPN, 443, overrideMobileMtu = true))
        // With no active network and the override on, the tunnel's address is still applied and
        // the state is expected to stay 2.
        shadowOf(cm).setActiveNetworkInfo(null)
        // What the engine calls when it sets up the tunnel's interface.
        host.openVpn.get().setLocalIP("10.8.0.2", "255.255.255.0", 1500, "subnet")
        assertEquals(2, sdk.getConnectionState())
        sdk.disconnect().toSingle().blockingGet()
        host.settle(worker)
    }

    @Test
    fun ikev2ConnectsThroughStrongSwan() {
        assertTrue(connect(ConnectionProtocol.IKEV2, 500))
        assertEquals(2, sdk.getConnectionState())
        // The strongSwan profile is read from the state service that EngineHost bound. It is
        // compared whole against the expected gateway, credentials, remote id and IKEv2 EAP type.
        val profile = host.stateService.get().profile as StrongSwanVpnProfile
        assertEquals(StrongSwanVpnProfile("vpn.localhost", sdk.settings.vpnAuthUsername, sdk.settings.vpnAuthPassword,
                remoteId = "vpn.localhost", vpnType = VpnType.IKEV2_EAP), profile)
        assertEquals(10240L, connectionInfo()!!.downBytes)
        sdk.disconnect().toSingle().blockingGet()
        host.settle(worker)
        assertEquals(0, sdk.getConnectionState())
    }

    @Test
    fun withoutVpnPermissionTheConnectFails() {
        // A non-null prepare intent means the permission has not been granted, overriding the null
        // result that EngineHost set.
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.PREPARE"))
        val error = runCatching { connect(ConnectionProtocol.OPENVPN, 443) }.exceptionOrNull()
        // The message may arrive wrapped by RxJava, so the cause is read first when there is one.
        assertEquals("VPN Service must be prepared before connecting", (error?.cause ?: error)?.message)
        assertEquals(0, sdk.getConnectionState())
    }

    @Test
    fun withoutNetworkTheConnectFails() {
        shadowOf(cm).setActiveNetworkInfo(null)
        // Unlike the permission case, connect returns normally here; state 3 goes with the
        // no-network token.
        connect(ConnectionProtocol.OPENVPN, 443)
        assertEquals(3, sdk.getConnectionState())
        assertEquals(app.getString(R.string.vpn_api_state_no_network), sdk.getToken())
    }
}
