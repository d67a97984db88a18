/*
 * Lets restart end the VPN service on a separate thread.
 */
package com.cyvano.vpn.module.openvpn.api.service

internal class StopServiceRunnable(private val service: VPNModuleOpenVPNService) : Runnable {
    override fun run() {
        VPNModuleOpenVPNService.stopService(service)
    }
}
