package com.cyvano.vpn.module.openvpn.api.service.helper

/**
 * Lets network monitoring code tell the VPN to restart the connection.
 */
interface RestartCallback {
    /**
     * Called by NetworkChangeMonitor when a connected network differs from the last one.
     */
    fun restart()
}
