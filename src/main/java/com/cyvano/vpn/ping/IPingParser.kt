package com.cyvano.vpn.ping

/**
 * Encapsulates behavior for converting strings to a [PingStats] object
 */
interface IPingParser {
    /**
     * Throws for lines that are not stats lines or whose values are malformed.
     */
    @Throws(PingParserException::class)
    fun parse(line: String): PingStats

    /**
     * Determines if the line holds the ping statistics
     */
    fun isStatsLine(line: String): Boolean

    /**
     * Either wraps the underlying cause or quotes the line that failed to parse.
     */
    class PingParserException : Exception {
        constructor(t: Throwable) : super(t)
        constructor(line: String) : super("Unexpected failure processing rtt: $line")
    }
}
