/*
 * Rx completion callback that writes the same debug message as DiskSeedCompleteLogger.
 */
package app.cache.update

import app.logging.AppLogger
import rx.functions.Action0

internal object DiskSeedLogger : Action0 {
    override fun call() {
        AppLogger.instance.debug("Completed database seeding from disk")
    }
}
