/*
 * Rx error callback that logs a failed database seed, with its throwable, at error level.
 */
package app.cache.update

import app.logging.AppLogger
import rx.functions.Action1

internal object DiskSeedErrorLogger : Action1<Throwable> {
    override fun call(throwable: Throwable) {
        AppLogger.instance.error(throwable,"Error on database seed function")
    }

}
