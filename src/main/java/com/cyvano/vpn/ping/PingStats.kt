package com.cyvano.vpn.ping

/**
 * Round-trip times of one ping run, in milliseconds. The average is the run's ping time.
 */
data class PingStats(val min: Float, val avg: Float, val max: Float) {
    val pingTime: Float
        get() = avg
}
