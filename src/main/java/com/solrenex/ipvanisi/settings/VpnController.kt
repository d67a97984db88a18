package com.solrenex.ipvanisi.settings

// The statistics the port lists are fetched for are the SDK protocol of the protocol setting.
import app.vpn.model3.Protocol as ConnectionStatistics

/**
 * Connection settings and live state; every property is writable except statistics.
 *
 * serverConfig, protocol and connectionStatus are written through set* methods (connectionStatus
 * also read through one), as their Kotlin callers call them.
 */
interface VpnController {
    fun disconnect()
    var credentials: DnsConfiguration
    val serverConfig: IpvanishStartupSetting
    val protocol: Protocol
    fun getConnectionStatus(): VpnPort
    var isConnected: Boolean
    var isAutoReconnect: Boolean
    var isNotificationEnabled: Boolean
    var isSplitTunnel: Boolean
    var isKillSwitch: Boolean
    var isDebugLogging: Boolean
    val statistics: ConnectionStatistics
    fun setServerConfig(serverConfig: IpvanishStartupSetting)
    fun setProtocol(protocol: Protocol)
    fun setConnectionStatus(connectionStatus: VpnPort)
    var isIpv6Enabled: Boolean
    var isKillSwitchOn: Boolean
    fun getVpnPort(): VpnPort
    fun getVpnProtocol(): ConnectionStatistics
    fun isAutoConnectEnabled(): Boolean
    fun isAutoReconnectEnabled(): Boolean
    fun isKillSwitchEnabled(): Boolean
}
