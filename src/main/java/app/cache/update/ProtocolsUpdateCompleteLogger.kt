/*
 * Rx completion callback that writes a debug line once the protocol update from the API completes.
 */
package app.cache.update

import app.logging.AppLogger
import rx.functions.Action0

internal object ProtocolsUpdateCompleteLogger : Action0 {
    override fun call() {
        AppLogger.instance.debug("Completed updating protocols in database from API")
    }

}
