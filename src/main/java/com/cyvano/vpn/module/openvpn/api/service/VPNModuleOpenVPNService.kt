package com.cyvano.vpn.module.openvpn.api.service

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager as BroadcastManager
import app.vpn.resources.ProfileContext
import com.cyvano.vpn.module.openvpn.api.service.helper.ForegroundNotifier
import com.cyvano.vpn.module.openvpn.api.service.helper.NetworkChangeMonitor
import com.cyvano.vpn.module.openvpn.api.service.helper.RestartCallback
import com.cyvano.vpn.module.openvpn.api.service.helper.ServiceMarker
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.IOpenVPNModuleService
import de.blinkt.openvpn.core.IOpenVPNServiceInternal
import de.blinkt.openvpn.core.OpenVPNManagement
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.VpnStatus
import timber.log.Timber as Logger

/**
 * Responsible for:
 * <ul>
 * <li> Providing a mechanism for creating and obtaining an OpenVPN binder </li>
 * <li> Observing network status for changes and handling them </li>
 * <li> Replacing the default network state receiver when the profile supports it </li>
 * </ul>
 */
class VPNModuleOpenVPNService : OpenVPNService(), IOpenVPNModuleService, RestartCallback, ServiceMarker {

    private val foregroundNotifier =
        ForegroundNotifier()
    /**
     * Set only by a bind with the START_SERVICE action and cleared in onDestroy, so it is null
     * before that bind and after destruction.
     */
    private var openVpnBinder: IOpenVPNServiceInternal? = null
    private val binder = ServiceBinder(this)
    private var pendingNotification: Notification? = null
    private var foregroundId: Int = 0

    override fun asBinder(): IBinder {
        return binder
    }

    // External Binder interface to the service
    override fun getServiceInternal(): IOpenVPNServiceInternal {
        // Throws NullPointerException until a START_SERVICE bind has stored the binder, and again
        // after onDestroy.
        return openVpnBinder!!
    }

    override fun onBind(intent: Intent): IBinder {
        // Only START_SERVICE binds keep the superclass binder; every bind, of either kind, gets
        // this service's own binder back.
        if (intent.action == "de.blinkt.openvpn.START_SERVICE") {
            openVpnBinder = super.onBind(intent) as? IOpenVPNServiceInternal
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

        BroadcastManager.getInstance(this).sendBroadcast(intent)
        super.onRevoke()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A notification stored through setForegroundNotification is shown on every start command; when
        // none is stored, nothing is shown.
        pendingNotification?.let {
            showForegroundNotification(foregroundId, it, this)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    // Stores the notification that is shown as foreground when the service starts
    override fun setForegroundNotification(foregroundId: Int, notification: Notification) {
        this.pendingNotification = notification
        this.foregroundId = foregroundId
    }

    /**
     * Synchronized so concurrent calls cannot interleave while mDeviceStateReceiver is replaced and registered.
     */
    @Synchronized
    override fun registerDeviceStateReceiver(mManagement: OpenVPNManagement) {
        // The custom monitor is used only when mProfile is a ProfileContext; otherwise the superclass registers its
        // default receiver.
        if (mProfile as? ProfileContext != null) {
            val filter = IntentFilter()
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            filter.addAction(Intent.ACTION_SCREEN_OFF)
            filter.addAction(Intent.ACTION_SCREEN_ON)

            // networkStateChange(this) runs the first check, which on a connected network only records state, so
            // later changes can trigger a restart.
            mDeviceStateReceiver = NetworkChangeMonitor(mManagement, this, (mProfile as ProfileContext).shouldOverrideMobileMtu)
            mDeviceStateReceiver.networkStateChange(this)

            registerReceiver(mDeviceStateReceiver, filter)
            VpnStatus.addByteCountListener(mDeviceStateReceiver)
        } else {
            super.registerDeviceStateReceiver(mManagement)
        }
    }

    override fun restart() {
        management.stopVPN(false)
        // Stopping runs on a new thread, so restart() returns without waiting for the stop.
        Thread(StopServiceRunnable(this)).start()
    }

    override fun setLocalIP(local: String, netmask: String, mtu: Int, mode: String) {
        var useMtu = mtu
        val monitor = mDeviceStateReceiver as? NetworkChangeMonitor

        // When mDeviceStateReceiver is not a NetworkChangeMonitor, the given MTU passes through unchanged.
        monitor?.let {
            val newVpn = it.getRestartOnNetworkChange()

            // Mobile networks get a smaller MTU when restarting on network change is enabled
            if (newVpn && it.getNetworkType(this) == ConnectivityManager.TYPE_MOBILE) {
                Logger.i("Overriding mtu to %d", 1280)
                // 1280 replaces the requested value whether it was larger or smaller.
                useMtu = 1280
            } else {
                Logger.i("Using default MTU %d", useMtu)
            }
        }
        super.setLocalIP(local, netmask, useMtu, mode)
    }

    fun showForegroundNotification(id: Int, notification: Notification, service: Service) {
        foregroundNotifier.show(id, notification, service)
    }

    // Overridden to do nothing
    override fun showNotification(message: String?, tickerText: String?, channel: String, time: Long, status: ConnectionStatus?) {
    }

    companion object {
        internal fun stopService(service: VPNModuleOpenVPNService) {
            service.endVpnService()
        }
    }

}
