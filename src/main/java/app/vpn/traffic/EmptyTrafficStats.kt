/*
 * A TimestampedTraffic fixed at zero: all four counters read 0 and the timestamp is 0.
 */
package app.vpn.traffic

import app.vpn.state.TransferStats

class EmptyTrafficStats : TimestampedTraffic(
    ZERO_STATS,
    0L
) {

    companion object {
        /**
         * One stateless instance is shared by every EmptyTrafficStats.
         */
        private val ZERO_STATS = ZeroTraffic()
    }

    private class ZeroTraffic : TransferStats {
        override fun getUp(): Long = 0L

        override fun getDown(): Long = 0L

        override fun getDownDiff(): Long = 0L

        override fun getUpDiff(): Long = 0L
    }

}
