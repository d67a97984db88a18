/*
 * Rx completion callback that writes a debug line once the full database update from the API
 * completes.
 */
package app.cache.update

import app.logging.AppLogger
import rx.functions.Action0

internal object UpdateCompleteLogger : Action0 {
    override fun call() {
        AppLogger.instance.debug("Completed updating database from API")
    }

}
