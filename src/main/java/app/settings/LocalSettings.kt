/*
 * Declares stored connection settings, a read-only connected flag and clear.
 */
package app.settings

interface LocalSettings {
    var protocolId: Int

    var lastConnectedTime: Long

    var port: Int

    var serverName: String

    val isConnected: Boolean

    fun clear()
}
