package com.cyvano.vpn.ping

import java.lang.reflect.InvocationTargetException

/**
 * Any executor that takes action or uses input parameters to come up with
 * some final [PingStats] value may implement this interface
 */
interface PingExecutor : PingMarker {
    /**
     * Blocks until the ping finishes; returns stats or throws, never partial results.
     */
    @Throws(IPingParser.PingParserException::class, IllegalAccessException::class, InvocationTargetException::class)
    fun execute(): PingStats
}
