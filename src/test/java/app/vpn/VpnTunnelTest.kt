package app.vpn

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import app.util.log.OpenVpnLegacyConfiguration
import app.vpn.config.StrongSwanConfiguration
import app.vpn.notification.config.NotificationConfig
import app.vpn.openvpn.params.ProtocolParams
import app.vpn.profile.VpnProfile
import app.vpn.resources.ProfileContext
import app.vpn.state.TransferStats
import app.vpn.state.VpnControllerImpl
import app.vpn.state.VpnEventListener
import app.vpn.state.VpnLog
import com.solrenex.ipvanisi.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vpn.auth.Authentication

@RunWith(RobolectricTestRunner::class)
class VpnTunnelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val host = EngineHost(app)
    private val controller = VpnControllerImpl(app)
    private val states = mutableListOf<Pair<Int, Int>>()
    private val traffic = mutableListOf<TransferStats>()
    private val notification = NotificationConfig.newBuilder().setNotificationId(7).setNotification(Notification()).build()
    private val revoked = NotificationConfig.newBuilder().setNotificationId(8).setNotification(Notification()).build()
    private val credentials = Authentication.builder().setUsername("alice").setPassword("s3cret").build()

    init {
        controller.addListener(object : VpnEventListener {
            override fun onIntEvent(event: Int, state: Int) { states.add(event to state) }
            override fun onDataTransferred(transferredData: TransferStats) { traffic.add(transferredData) }
            override fun onStatusChanged(newStatus: VpnLog) {}
        })
    }

    private fun openVpn() = OpenVpnLegacyConfiguration.OpenVpnLegacyConfigurationBuilder(credentials,
        object : ProtocolParams { override val cipher = "AES-256-CBC"; override val port = 443 },
        "udp", "nl1.vpn.test", "127.0.0.2", notification).setDisconnectNotificationConfiguration(revoked).build()

    @Test
    fun openVpnConnectsAndDisconnects() {
        controller.start(openVpn())
        host.settle(controller.executor)
        assertEquals(2 to R.string.vpn_api_state_connected, states.last())
        assertEquals(listOf(10240L, 3072L), traffic.last().let { listOf(it.down, it.up) })
        val profile = host.openVpn.get().let { it.javaClass.superclass.getDeclaredField("mProfile").apply { isAccessible = true }.get(it) } as ProfileContext
        assertTrue(profile.configuration, profile.configuration.contains("remote 127.0.0.2 443"))
        assertTrue(profile.configuration.contains("proto udp"))
        assertEquals("alice" to "s3cret", profile.username to profile.password)
        controller.disconnect()
        host.settle(controller.executor)
        assertEquals(0 to R.string.vpn_api_state_disconnected, states.last())
    }

    @Test
    fun revokeDisconnectsAndNotifies() {
        controller.start(openVpn())
        host.settle(controller.executor)
        host.openVpn.get().onRevoke()
        host.settle(controller.executor)
        assertEquals(0, states.last().first)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(shadowOf(manager).getNotification(8))
    }

    @Test
    fun ikev2Connects() {
        controller.start(StrongSwanConfiguration(VpnProfile("127.0.0.3", "alice", "s3cret", remoteId = "nl1.vpn.test"), notification))
        host.settle(controller.executor)
        assertEquals(2 to R.string.vpn_api_state_connected, states.last())
        assertEquals(2, traffic.size)
        controller.disconnect()
        host.settle(controller.executor)
        assertEquals(0, states.last().first)
    }

    @Test
    fun noNetworkFails() {
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        controller.start(openVpn())
        host.settle(controller.executor)
        assertEquals(listOf(3 to R.string.vpn_api_state_no_network), states)
    }
}
