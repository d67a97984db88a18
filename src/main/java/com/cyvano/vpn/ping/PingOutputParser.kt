/*
 * Turns the summary line of ping output into a PingStats of minimum, average and maximum
 * round-trip time. Only lines that contain the "rtt min/avg/max/mdev" prefix are accepted. The
 * slash-separated field after the '=' is read up to the next space, and its first three numbers
 * are parsed. Any other line raises PingParserException.
 */
package com.cyvano.vpn.ping

/**
 * Converts an individual line of a ping stats command into a [PingStats] object
 */
class PingOutputParser : IPingParser {

    @Throws(IPingParser.PingParserException::class)
    override fun parse(line: String): PingStats {
        if (isStatsLine(line)) {
            val statsIndex = line.indexOf('=')
            val min: Float
            val avg: Float
            val max: Float

            if (statsIndex + 2 > 0) {
                val statsIndex2 = line.indexOf(' ', statsIndex + 2)

                if (statsIndex2 < 0) {
                    throw IPingParser.PingParserException(line)
                }

                // For "rtt min/avg/max/mdev = 0.045/0.061/0.078/0.012 ms", skipping "= " and
                // stopping at the next space gives "0.045/0.061/0.078/0.012".
                val times = line.substring(statsIndex + 2, statsIndex2)
                val split = times.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                // All four values must be present, mdev included, although only the first three
                // are read.
                if (split.size < 4) {
                    throw IPingParser.PingParserException(line)
                }

                // A non-numeric field makes toFloat throw NumberFormatException, which is not
                // wrapped in PingParserException.
                min = split[Constants.getMinIndex()].toFloat()
                max = split[Constants.getMaxIndex()].toFloat()
                avg = split[Constants.getAvgIndex()].toFloat()

                return PingStats(min, avg, max)
            }
        }

        throw IPingParser.PingParserException(line)
    }

    override fun isStatsLine(line: String): Boolean {
        return line.contains(Constants.getStatsPrefix())
    }

    private object Constants {
        private const val minIndex = 0
        private const val avgIndex = 1
        private const val maxIndex = 2
        private const val statsPrefix = "rtt min/avg/max/mdev"

        fun getMinIndex(): Int {
            return minIndex
        }

        fun getAvgIndex(): Int {
            return avgIndex
        }

        fun getMaxIndex(): Int {
            return maxIndex
        }

        fun getStatsPrefix(): String {
            return statsPrefix
        }
    }
}
