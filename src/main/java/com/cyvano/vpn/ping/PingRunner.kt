/*
 * Runs one ping of the target's address through the process factory and reads all of its output.
 * It then waits for the process to exit and parses the last statistics line with the given parser.
 * An IOException from starting or reading the process becomes a PingParserException. Output with
 * no statistics line fails the same way, with a message naming the address. active is cleared when
 * execute ends, whether it returns or throws.
 */
package com.cyvano.vpn.ping

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.InvocationTargetException
import java.nio.charset.Charset
import java.util.Locale

/**
 * Runs a ping and parses its statistics.
 */
internal class PingRunner(private val pingItem: PingTarget, private val pingParser: IPingParser, private val pingProcess: PingProcessFactory, private val timeoutSeconds: Int, private val count: Int) : PingExecutor {

    @Volatile
    private var active = true

    @Throws(IPingParser.PingParserException::class, InterruptedException::class, IllegalAccessException::class, InvocationTargetException::class)
    override fun execute(): PingStats {
        try {
            return runPing()
        } catch (e: IOException) {
            throw IPingParser.PingParserException(e)
        } finally {
            deactivate()
        }
    }

    private fun runPing(): PingStats {
        val ping = pingProcess.start2(timeoutSeconds, count, pingItem.getAddress())
        val reader = InputStreamReader(ping.getInputStream(), Charset.forName("UTF-8"))
        val input = BufferedReader(reader)

        // readLines blocks until the process closes its output, so the whole run is collected
        // before waitFor.
        val analysisList: List<String> = input.readLines()

        // Wait for the process to finish
        ping.waitFor()

        // Use the last statistics line; fail if there is none
        val totalLine: String
        try {
            // last throws NoSuchElementException when no line matches, which is turned into the
            // failure below.
            totalLine = analysisList.filter { pingParser.isStatsLine(it) }.last()
        } catch (e: NoSuchElementException) {
            throw IPingParser.PingParserException(
                    String.format(
                            Locale.ENGLISH,
                            "Ping failed for %s",
                            pingItem.getAddress()
                    )
            )
        }

        return pingParser.parse(totalLine)
    }

    fun deactivate() {
        active = false
    }
}
