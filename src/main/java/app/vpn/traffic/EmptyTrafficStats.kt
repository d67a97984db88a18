package app.vpn.traffic

import app.vpn.state.TransferStats

/**
 * Shared zero stats stamped at 0L, so any two instances compare equal.
 */
class EmptyTrafficStats : TimestampedTraffic(
    ZERO_STATS,
    0L
) {

    companion object {
        private val ZERO_STATS = ZeroTraffic()
    }

    private class ZeroTraffic : TransferStats {
        override val up: Long
            get() = 0L

        override val down: Long
            get() = 0L

        override val downDiff: Long
            get() = 0L

        override val upDiff: Long
            get() = 0L
    }

}
