package app.vpn.model

import app.core.server.model.Protocol
import app.vpn.protocol.ProtocolParams

class ProtocolCipher(override val cipher: String, override val port: Int) : ProtocolParams {
    /**
     * Takes cipher and port from the Protocol once, at construction time.
     */
    constructor(protocol: Protocol) : this(protocol.cipher, protocol.port)
}
