package app.vpn.model3

import app.vpn.traffic.TimestampedTraffic

/**
 * VpnDataUsage
 *
 * @property upBytes Long
 * @property upBytesDiff Long
 * @property downBytes Long
 * @property downBytesDiff Long
 */
data class VpnDataUsage(val upBytes: Long,
                        val upBytesDiff: Long,
                        val downBytes: Long,
                        val downBytesDiff: Long) {

    /**
     * Copies the record's up total, up diff, down total and down diff in that order.
     */
    constructor(dataUsageRecord: TimestampedTraffic) : this(
        dataUsageRecord.up,
        dataUsageRecord.upDiff,
        dataUsageRecord.down,
        dataUsageRecord.downDiff)

}
