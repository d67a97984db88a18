package com.cyvano.vpn.ping

import java.io.IOException

/**
 * Encapsulates creation of the ping process
 */
interface PingProcessFactory {
    /**
     * Starts a ping of count probes, each waiting up to timeoutSeconds.
     */
    @Throws(IOException::class)
    fun start2(timeoutSeconds: Int, count: Int, address: String): Process
}
