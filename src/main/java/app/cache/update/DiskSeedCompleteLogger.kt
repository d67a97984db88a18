/*
 * Rx completion callback that writes a debug line when disk seeding completes.
 */
package app.cache.update

import app.logging.AppLogger
import rx.functions.Action0

internal object DiskSeedCompleteLogger : Action0 {
    override fun call() {
        AppLogger.instance.debug("Completed database seeding from disk")
    }

}
