/*
 * Maps each protocol option to a TransportProtocol and prints as that transport's value.
 */
package app.vpn.model3

import app.vpn.model.TransportProtocol

enum class Protocol constructor (internal val transport: TransportProtocol) {
    PROTOCOL_TCP(TransportProtocol.TCP),
    PROTOCOL_UDP(TransportProtocol.UDP);
    
    override fun toString() = transport.value
}
