package app.vpn.model3

/**
 * VpnConnectionInfo
 *
 * The class provides information about the server with which VPN currently connected.
 *
 * @property name String
 * @property ipAddress String
 * @property city String
 * @property countryCode String
 * @property country String
 */
data class VpnConnectionInfo(
    val name: String = "No Connection",
    val ipAddress: String = "0.0.0.0",
    val city: String = "",
    val countryCode: String = "",
    val country: String = ""
)
