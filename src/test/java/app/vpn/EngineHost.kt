package app.vpn

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.cyvano.vpn.module.openvpn.api.service.VPNModuleOpenVPNService
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.VpnStatus
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowVpnService
import org.strongswan.android.logic.CharonVpnService
import org.strongswan.android.logic.VpnStateService

/**
 * Plays Android's part for the VPN services under Robolectric: binds the app to the running
 * services and delivers the start requests to them (the app's OpenVPN service is the module's
 * subclass of the engine's service).
 */
class EngineHost(private val app: Application) {
    val openVpn: ServiceController<VPNModuleOpenVPNService> =
        Robolectric.buildService(VPNModuleOpenVPNService::class.java).create()
    val stateService: ServiceController<VpnStateService> =
        Robolectric.buildService(VpnStateService::class.java).create()
    var charon: ServiceController<CharonVpnService>? = null

    init {
        // As on a device, unbinding does not call the connection's onServiceDisconnected.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
        // The engine's listener sets are static: forget those an earlier test left registered.
        for (name in listOf("stateListener", "byteCountListener", "logListener")) {
            (VpnStatus::class.java.getDeclaredField(name).apply { isAccessible = true }.get(null) as MutableSet<*>).clear()
        }
        // The user has granted the VPN permission.
        ShadowVpnService.setPrepareResult(null)
        val start = Intent(app, VPNModuleOpenVPNService::class.java).setAction(OpenVPNService.START_SERVICE)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(start, start.component, openVpn.get().onBind(start))
        val state = Intent(app, VpnStateService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(state, state.component, stateService.get().onBind(state))
    }

    /** Lets the worker threads finish, then runs what they posted to the main thread. */
    fun settle(worker: java.util.concurrent.ExecutorService) {
        repeat(3) {
            worker.submit {}.get()
            shadowOf(Looper.getMainLooper()).idle()
            while (true) {
                val intent = shadowOf(app).nextStartedService ?: break
                when (intent.component?.className) {
                    OpenVPNService::class.java.name -> openVpn.withIntent(intent).startCommand(0, 1)
                    CharonVpnService::class.java.name ->
                        (charon ?: Robolectric.buildService(CharonVpnService::class.java, intent).create().also { charon = it })
                            .withIntent(intent).startCommand(0, 1)
                }
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
    }
}
