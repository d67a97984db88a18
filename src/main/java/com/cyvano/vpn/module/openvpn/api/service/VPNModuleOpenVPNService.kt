package com.cyvano.vpn.module.openvpn.api.service

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.IBinder
import b.o.a.b_2 as BroadcastManager
import c.a.e.f.b.a.d.b_2
import com.cyvano.vpn.module.openvpn.api.service.helper.ForegroundNotifier
import com.cyvano.vpn.module.openvpn.api.service.helper.NetworkChangeMonitor
import com.cyvano.vpn.module.openvpn.api.service.helper.RestartCallback
import com.cyvano.vpn.module.openvpn.api.service.helper.ServiceMarker
import de.blinkt.openvpn.core.M
import de.blinkt.openvpn.core.e_2
import de.blinkt.openvpn.core.j_2
import de.blinkt.openvpn.core.k_2
import de.blinkt.openvpn.core.q
import de.blinkt.openvpn.core.w
import k.a.b_2 as Logger

/**
 * Responsible for:
 * <ul>
 * <li> Providing a mechanism for creating and obtaining an OpenVPN binder </li>
 * <li> Observing network status for changes and handling them </li>
 * <li> Replacing the default network state receiver when the profile supports it </li>
 * </ul>
 */
class VPNModuleOpenVPNService : w(), k_2, RestartCallback, ServiceMarker {

    private val foregroundNotifier =
        ForegroundNotifier()
    /**
     * Set only by a bind with the START_SERVICE action and cleared in onDestroy, so it is null
     * before that bind and after destruction.
     */
    private var openVpnBinder: j_2? = null
    private val binder = ServiceBinder(this)
    private var pendingNotification: Notification? = null
    private var foregroundId: Int = 0

    override fun asBinder(): IBinder {
        return binder
    }

    // External Binder interface to the service
    override fun d(): j_2 {
        // Throws NullPointerException until a START_SERVICE bind has stored the binder, and again
        // after onDestroy.
        return openVpnBinder!!
    }

    override fun onBind(intent: Intent): IBinder {
        // Only START_SERVICE binds keep the superclass binder; every bind, of either kind, gets
        // this service's own binder back.
        if (intent.action == "de.blinkt.openvpn.START_SERVICE") {
            openVpnBinder = super.onBind(intent) as? j_2
        }
        return binder
    }

    override fun onDestroy() {
        pendingNotification = null
        foregroundId = 0
        openVpnBinder = null
        super.onDestroy()
    }

    override fun onRevoke() {
        val intent = Intent("de.blinkt.openvpn.core.BROADCAST_VPN_WRAPPER")
        intent.putExtra("de.blinkt.openvpn.core.VPN_REVOKED", true)

        BroadcastManager.a(this).a(intent)
        super.onRevoke()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A notification stored through a(id, notification) is shown on every start command; when
        // none is stored, nothing is shown.
        pendingNotification?.let {
            showForegroundNotification(foregroundId, it, this)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    // Stores the notification that is shown as foreground when the service starts
    override fun a(foregroundId: Int, notification: Notification) {
        this.pendingNotification = notification
        this.foregroundId = foregroundId
    }

    /**
     * Synchronized so concurrent calls cannot interleave while n is replaced and registered.
     */
    @Synchronized
    override fun a(mManagement: q) {
        // The custom monitor is used only when i is a b_2; otherwise the superclass registers its
        // default receiver.
        if (i as? b_2 != null) {
            val filter = IntentFilter()
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            filter.addAction(Intent.ACTION_SCREEN_OFF)
            filter.addAction(Intent.ACTION_SCREEN_ON)

            // n.b(this) runs the first check, which on a connected network only records state, so
            // later changes can trigger a restart.
            n = NetworkChangeMonitor(mManagement, this, (i as b_2).g())
            n.b(this)

            registerReceiver(n, filter)
            M.a(n)
        } else {
            super.a(mManagement)
        }
    }

    override fun restart() {
        e().a(false)
        // Stopping runs on a new thread, so restart() returns without waiting for the stop.
        Thread(StopServiceRunnable(this)).start()
    }

    override fun a(local: String, netmask: String, mtu: Int, mode: String) {
        var useMtu = mtu
        val monitor = n as? NetworkChangeMonitor

        // When n is not a NetworkChangeMonitor, the given MTU passes through unchanged.
        monitor?.let {
            val newVpn = it.getRestartOnNetworkChange()

            // Mobile networks get a smaller MTU when restarting on network change is enabled
            if (newVpn && it.getNetworkType(this) == ConnectivityManager.TYPE_MOBILE) {
                Logger.c("Overriding mtu to %d", 1280)
                // 1280 replaces the requested value whether it was larger or smaller.
                useMtu = 1280
            } else {
                Logger.c("Using default MTU %d", useMtu)
            }
        }
        super.a(local, netmask, useMtu, mode)
    }

    fun showForegroundNotification(id: Int, notification: Notification, service: Service) {
        foregroundNotifier.show(id, notification, service)
    }

    // Overridden to do nothing
    override fun a(message: String?, tickerText: String?, channel: String, time: Long, status: e_2?) {
    }

    companion object {
        internal fun stopService(service: VPNModuleOpenVPNService) {
            service.i()
        }
    }

}
