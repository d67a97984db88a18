package app.vpn.state

/**
 * A message and its timestamp, handed to listeners on a status change.
 */
interface VpnLog {
    fun getMessage(): String
    fun getTimestamp(): Long
}
