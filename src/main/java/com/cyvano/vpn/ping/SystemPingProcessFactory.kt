/*
 * Starts the device's ping binary with -W set to the timeout and -c set to the count for the given
 * address.
 */
package com.cyvano.vpn.ping

import java.io.IOException

/**
 * Starts a real ping
 */
class SystemPingProcessFactory : PingProcessFactory {

    @Throws(IOException::class)
    override fun start2(timeoutSeconds: Int, count: Int, address: String): Process {
        val processBuilder = ProcessBuilder("/system/bin/ping", "-W", timeoutSeconds.toString(), "-c", count.toString(), address)
        // Merging stderr into stdout lets PingRunner read error output from the same stream.
        processBuilder.redirectErrorStream(true)
        return processBuilder.start()
    }

}
