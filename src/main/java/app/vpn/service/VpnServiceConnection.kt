/*
 * Android calls these methods when the binding to VpnStateService is made or lost. Each result is
 * passed to the holder, which receives null on loss.
 */
package app.vpn.service

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import org.strongswan.android.logic.VpnStateService

class VpnServiceConnection(private val holder: VpnStateServiceHolder) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder) {
        // Any binder other than VpnStateService.LocalBinder throws ClassCastException here.
        holder.setVpnStateService((service as VpnStateService.LocalBinder).getService())
    }

    /**
     * Android calls this on an unexpected loss of the service, not on unbindService.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        holder.setVpnStateService(null)
    }
}
