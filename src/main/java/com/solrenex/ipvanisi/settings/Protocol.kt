package com.solrenex.ipvanisi.settings

/**
 * The protocol setting as the settings screens and the connect use it: 1 is TCP, 2 is UDP.
 */
data class Protocol(val protocolConfig: Int) {

    /**
     * The code the connect maps to the SDK protocol (1 TCP, anything else UDP).
     */
    val vpnProtocol: Int
        get() = protocolConfig

    /**
     * The name the analytics tracker logs for this protocol.
     */
    val protocolName: String
        get() = if (protocolConfig == 1) "TCP" else "UDP"
}
