package app.vpn.model2

import app.vpn.state.VpnLog

/**
 * Log message with a timestamp.
 */
class LogEntry @JvmOverloads constructor(
    override val timestamp: Long = System.currentTimeMillis(), // Epoch time in milliseconds
    override val message: String // The log message
) : VpnLog
