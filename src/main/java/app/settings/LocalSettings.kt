package app.settings

/**
 * Connection settings accessors. Implementations decide storage and what clear() removes.
 */
interface LocalSettings {
    fun setProtocolId(protocolId: Int)

    fun getSessionId(): Int

    fun setLastConnectedTime(lastConnectedTime: Long)

    fun getLastConnectedTime(): Long

    fun setPort(port: Int)

    fun getPort(): Int

    fun setServerName(s: String)

    fun getServerName(): String

    fun isConnected(): Boolean

    fun clear()
}
