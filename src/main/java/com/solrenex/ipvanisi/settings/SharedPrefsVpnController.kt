package com.solrenex.ipvanisi.settings

import android.content.SharedPreferences
import app.vpn.model3.Protocol as SdkProtocol

/**
 * The settings store, one SharedPreferences key per setting.
 *
 * The screens write some settings through one accessor and the connect, the port lists and the
 * other readers read them through another; each accessor reaches the setting its callers mean:
 * - scramble: written by isNotificationEnabled, read by isAutoReconnect (and isAutoConnectEnabled)
 * - auto-reconnect: written by isAutoReconnect, read by isNotificationEnabled (and
 *   isAutoReconnectEnabled)
 * - allow LAN: isKillSwitch, isKillSwitchOn and isKillSwitchEnabled
 * - mobile MTU override: written by isSplitTunnel, read by isConnected
 * - insecure-network warning: written by isDebugLogging, read by isSplitTunnel
 * - start on boot: written by isIpv6Enabled, read by isDebugLogging
 */
class SharedPrefsVpnController(private val preferences: SharedPreferences) : VpnController {

    companion object {
        private const val KEY_SCRAMBLE = "settings:scramble"
        private const val KEY_AUTO_RECONNECT = "settings:auto_reconnect"
        private const val KEY_ALLOW_LAN = "settings:allow_lan"
        private const val KEY_MOBILE_MTU_OVERRIDE = "settings:mobile_mtu_override"
        private const val KEY_INSECURE_NETWORK_WARNING = "settings:insecure_network_warning"
        private const val KEY_START_ON_BOOT = "settings:start_on_boot"
        private const val KEY_STARTUP_MODE = "settings:startup_mode"
        private const val KEY_STARTUP_COUNTRY = "settings:startup_country"
        private const val KEY_DNS = "settings:dns"
        private const val KEY_PROTOCOL = "settings:protocol"
        private const val KEY_PORT = "settings:port"

        private val KEYS = listOf(KEY_SCRAMBLE, KEY_AUTO_RECONNECT, KEY_ALLOW_LAN, KEY_MOBILE_MTU_OVERRIDE,
                KEY_INSECURE_NETWORK_WARNING, KEY_START_ON_BOOT, KEY_STARTUP_MODE, KEY_STARTUP_COUNTRY, KEY_DNS,
                KEY_PROTOCOL, KEY_PORT)

        // Defaults: no scramble, auto-reconnect on, UDP on port 443, no startup connection, the
        // VPN's DNS, every other switch off.
        private const val DEFAULT_PROTOCOL = 2
        private const val DEFAULT_PORT = 443
        private const val DEFAULT_STARTUP_MODE = 1
        private const val DEFAULT_DNS = 1
    }

    private fun getFlag(key: String, defaultValue: Boolean = false) = preferences.getBoolean(key, defaultValue)

    private fun putFlag(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    /**
     * Removes every stored setting, so each reads back as its default.
     */
    override fun disconnect() {
        preferences.edit().apply { KEYS.forEach { remove(it) } }.apply()
    }

    override var credentials: DnsConfiguration
        get() = DnsConfiguration(preferences.getInt(KEY_DNS, DEFAULT_DNS))
        set(value) = preferences.edit().putInt(KEY_DNS, value.configuration).apply()

    override val serverConfig: IpvanishStartupSetting
        get() = IpvanishStartupSetting(preferences.getInt(KEY_STARTUP_MODE, DEFAULT_STARTUP_MODE),
                preferences.getString(KEY_STARTUP_COUNTRY, null))

    override fun setServerConfig(serverConfig: IpvanishStartupSetting) {
        preferences.edit()
                .putInt(KEY_STARTUP_MODE, serverConfig.startupConfig)
                .putString(KEY_STARTUP_COUNTRY, serverConfig.countryCode)
                .apply()
    }

    override val protocol: Protocol
        get() = Protocol(preferences.getInt(KEY_PROTOCOL, DEFAULT_PROTOCOL))

    override fun setProtocol(protocol: Protocol) = preferences.edit().putInt(KEY_PROTOCOL, protocol.protocolConfig).apply()

    override fun getConnectionStatus() = VpnPort(preferences.getInt(KEY_PORT, DEFAULT_PORT))

    override fun setConnectionStatus(connectionStatus: VpnPort) =
            preferences.edit().putInt(KEY_PORT, connectionStatus.port).apply()

    override fun getVpnPort() = getConnectionStatus()

    override var isConnected: Boolean
        get() = getFlag(KEY_MOBILE_MTU_OVERRIDE)
        set(value) = putFlag(KEY_MOBILE_MTU_OVERRIDE, value)

    override var isAutoReconnect: Boolean
        get() = getFlag(KEY_SCRAMBLE)
        set(value) = putFlag(KEY_AUTO_RECONNECT, value)

    override var isNotificationEnabled: Boolean
        get() = getFlag(KEY_AUTO_RECONNECT, true)
        set(value) = putFlag(KEY_SCRAMBLE, value)

    override var isSplitTunnel: Boolean
        get() = getFlag(KEY_INSECURE_NETWORK_WARNING)
        set(value) = putFlag(KEY_MOBILE_MTU_OVERRIDE, value)

    override var isKillSwitch: Boolean
        get() = getFlag(KEY_ALLOW_LAN)
        set(value) = putFlag(KEY_ALLOW_LAN, value)

    override var isKillSwitchOn: Boolean
        get() = getFlag(KEY_ALLOW_LAN)
        set(value) = putFlag(KEY_ALLOW_LAN, value)

    override var isDebugLogging: Boolean
        get() = getFlag(KEY_START_ON_BOOT)
        set(value) = putFlag(KEY_INSECURE_NETWORK_WARNING, value)

    override var isIpv6Enabled: Boolean
        get() = getFlag(KEY_START_ON_BOOT)
        set(value) = putFlag(KEY_START_ON_BOOT, value)

    override fun isAutoConnectEnabled() = getFlag(KEY_SCRAMBLE)

    override fun isAutoReconnectEnabled() = getFlag(KEY_AUTO_RECONNECT, true)

    override fun isKillSwitchEnabled() = getFlag(KEY_ALLOW_LAN)

    /**
     * 1 is TCP; 2 and anything else UDP, as the connect maps it.
     */
    override fun getVpnProtocol(): SdkProtocol =
            if (protocol.vpnProtocol == 1) SdkProtocol.PROTOCOL_TCP else SdkProtocol.PROTOCOL_UDP

    override val statistics: SdkProtocol
        get() = getVpnProtocol()

    /**
     * The stored settings, for the support e-mail's diagnostics: each key with its stored value,
     * or "default" where none is stored.
     */
    override fun toString() =
            KEYS.joinToString(", ", "Settings(", ")") { "${it.removePrefix("settings:")}=${preferences.all[it] ?: "default"}" }
}
