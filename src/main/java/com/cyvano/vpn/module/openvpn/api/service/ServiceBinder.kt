/*
 * Exposes the VPN service to bound clients: setForegroundNotification and getServiceInternal pass
 * straight through to the service, and onTransact turns the LAST_CALL_TRANSACTION code into a call
 * to the service's onRevoke.
 */
package com.cyvano.vpn.module.openvpn.api.service

import android.app.Notification
import android.os.IBinder
import android.os.Parcel
import de.blinkt.openvpn.core.IOpenVPNModuleService
import de.blinkt.openvpn.core.IOpenVPNServiceInternal

// Binder handed out to clients, forwarding its calls to the service
class ServiceBinder(private val service: VPNModuleOpenVPNService) : IOpenVPNModuleService.Stub() {

    override fun setForegroundNotification(id: Int, notification: Notification) {
        this@ServiceBinder.service.setForegroundNotification(id, notification)
    }

    // Only the revoke transaction is handled
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        return if (code == IBinder.LAST_CALL_TRANSACTION) {
            service.onRevoke()
            true
        } else {
            false
        }

    }

    override fun getServiceInternal(): IOpenVPNServiceInternal {
        // The service's getServiceInternal throws until onBind has stored an internal binder from
        // a START_SERVICE intent.
        return service.getServiceInternal()
    }

}
