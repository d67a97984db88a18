/*
 * Rx error callback that logs a failed full update, with its throwable, at error level.
 */
package app.cache.update

import app.logging.AppLogger
import rx.functions.Action1

internal object UpdateErrorLogger : Action1<Throwable> {
    override fun call(it: Throwable) {
        AppLogger.instance.error(it,"Error fetching protocols and servers for update")
    }

}
