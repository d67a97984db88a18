/*
 * Rx completion callback that writes a debug line once the server update from the API completes.
 */
package app.cache.update

import app.logging.AppLogger
import rx.functions.Action0

internal object ServersUpdateCompleteLogger : Action0 {
    override fun call() {
        AppLogger.instance.debug("Completed updating servers in database from API")
    }

}
