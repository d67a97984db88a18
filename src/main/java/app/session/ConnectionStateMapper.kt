/*
 * Maps each timestamped traffic sample to a VpnDataUsage built from it, for use in an RxJava map
 * step.
 */
package app.session

import app.vpn.model3.VpnDataUsage
import app.vpn.traffic.TimestampedTraffic

internal object ConnectionStateMapper : rx.functions.Func1<TimestampedTraffic, VpnDataUsage> {
    override fun call(traffic: TimestampedTraffic): VpnDataUsage = toConnectionState(traffic)

    fun toConnectionState(traffic: TimestampedTraffic): VpnDataUsage = VpnDataUsage(traffic)
}
