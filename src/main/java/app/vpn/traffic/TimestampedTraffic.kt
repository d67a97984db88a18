/*
 * Attaches a timestamp to a TransferStats snapshot, delegating the four counters to it; the
 * timestamp defaults to construction time in milliseconds.
 */
package app.vpn.traffic

import app.vpn.state.TransferStats

open class TimestampedTraffic(
    private val vpnDataTransferred: TransferStats,
    private val timestamp: Long = System.currentTimeMillis()
) : TransferStats by vpnDataTransferred {

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is TimestampedTraffic -> {
                // Compares counter values rather than the wrapped objects, so two wrappers with
                // equal counts and an equal timestamp are equal.
                down == other.down &&
                        up == other.up &&
                        downDiff == other.downDiff &&
                        upDiff == other.upDiff &&
                        timestamp == other.timestamp
            }
            else -> false
        }
    }

    override fun hashCode(): Int = vpnDataTransferred.hashCode() * 31 + timestamp.hashCode()
}
