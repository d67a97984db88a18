/*
 * Logs each error at error level with a fixed message about updating the countries language.
 */
package app.session

import app.logging.AppLogger

internal object LogErrorFunction : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) = logError(p1)

    fun logError(p1: Throwable) {
        AppLogger.instance.error(p1, "Error while trying to update countries language")
    }
}
