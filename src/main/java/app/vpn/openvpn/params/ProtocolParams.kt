package app.vpn.openvpn.params

/**
 * The cipher and port that the OpenVPN configuration is filled with.
 */
interface ProtocolParams {
    val cipher: String
    val port: Int
}
