package com.solrenex.ipvanisi.settings

import app.vpn.stats.ConnectionStatistics

/**
 * Connection settings and live state; every property is writable except statistics.
 */
interface VpnController {
    fun disconnect()
    var credentials: DnsConfiguration
    var serverConfig: IpvanishStartupSetting
    var protocol: Protocol
    var connectionStatus: VpnPort
    var isConnected: Boolean
    var isAutoReconnect: Boolean
    var isNotificationEnabled: Boolean
    var isSplitTunnel: Boolean
    var isKillSwitch: Boolean
    var isDebugLogging: Boolean
    val statistics: ConnectionStatistics
}
