/*
 * Drives one strongSwan connection. connect checks the network and reports progress, then starts
 * CharonVpnService with the profile and binds VpnStateService. VpnServiceConnection hands the
 * bound service back through setVpnStateService, which registers this object as its listener.
 * Service events update state and are forwarded to the VpnEventSource. disconnect stops the
 * service's connection and unbinds.
 */
package app.vpn.service

import android.content.Context
import android.content.Intent
import app.logging.AppLogger
import app.strongswan.VpnResources
import app.vpn.config.StrongSwanConfiguration
import app.vpn.network.NetworkStateProvider
import app.vpn.notification.config.NotificationSettings
import app.vpn.state.TransferStats
import app.vpn.state.VpnConnection
import app.vpn.state.VpnEventListener
import app.vpn.state.VpnEventSource
import app.vpn.state.VpnLog
import org.strongswan.android.logic.CharonVpnService
import org.strongswan.android.logic.VpnStateService

class StrongSwanVpnController(
    private val context: Context,
    private val vpnStateManager: VpnEventSource,
    private val networkStateProvider: NetworkStateProvider,
    private val notificationConfiguration: NotificationSettings,
    private val strongSwanConfiguration: StrongSwanConfiguration
) : VpnConnection, VpnStateServiceHolder, VpnEventListener {
    
    /**
     * Holds the last event code: 0 after a failed network check, 1 while connecting, and otherwise
     * the value from onIntEvent. It is volatile so that getState sees writes from other threads.
     */
    @Volatile
    private var state = 0

    override fun getState(): Int = state
    
    /**
     * Stays null until the binding delivers the service, and becomes null again if the service is
     * lost.
     */
    @Volatile
    private var vpnStateService: VpnStateService? = null
    
    /**
     * Set once bindService has been called, so disconnect unbinds only after such a connect.
     */
    @Volatile
    private var bound = false
    
    private val serviceConnection = VpnServiceConnection(this)
    
    @Synchronized
    override fun connect() {
        AppLogger.instance.debug("connect")
        
        // Code 2 means no connection, so the service is neither started nor bound.
        if (networkStateProvider.getNetworkState() == 2) {
            vpnStateManager.notifyIntEvent(0, VpnResources.vpn_api_state_no_network)
            state = 0
            return
        }
        
        vpnStateManager.notifyIntEvent(1, VpnResources.vpn_api_state_connecting)
        state = 1
        
        // Start the VPN service with the profile and notification settings
        val serviceIntent = Intent(context, CharonVpnService::class.java)
        serviceIntent.putExtra("EXTRA_VPN_PROFILE", strongSwanConfiguration.vpnProfile)
        serviceIntent.putExtra("EXTRA_VPN_NOTIFICATION", notificationConfiguration)
        context.startService(serviceIntent)
        
        // Now bind to service
        val bindIntent = Intent(context, VpnStateService::class.java)
        // BIND_AUTO_CREATE creates the state service if needed; the service reaches the controller
        // later, through onServiceConnected.
        context.bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE)
        bound = true
    }
    
    @Synchronized
    override fun disconnect() {
        AppLogger.instance.debug("disconnect")
        
        if (bound) {
            // May be null if the binding has not delivered the service yet; unbinding happens
            // anyway.
            vpnStateService?.disconnect()
            context.unbindService(serviceConnection)
            bound = false
        }
    }
    
    /**
     * Unregisters from the old service and registers with the new one, so this listener is attached only to the
     * current service.
     */
    override fun setVpnStateService(vpnStateService: VpnStateService?) {
        this.vpnStateService?.unregisterListener(this)
        this.vpnStateService = vpnStateService
        this.vpnStateService?.registerListener(this)
    }
    
    /**
     * Updates state before forwarding, so getState matches the last event that listeners received.
     */
    override fun onIntEvent(event: Int, value: Int) {
        state = event
        vpnStateManager.notifyIntEvent(event, value)
    }
    
    override fun onDataTransferred(vpnDataTransferred: TransferStats) {
        vpnStateManager.notifyDataTransferred(vpnDataTransferred)
    }
    
    override fun onStatusChanged(vpnLog: VpnLog) {
        vpnStateManager.notifyStatusChanged(vpnLog)
    }
}
