/*
 * Rx error callback used by DiskSeeder to log seeding failures, with their throwable, at error
 * level.
 */
package app.cache.update

import app.logging.AppLogger
import rx.functions.Action1

internal object SeedFunctionErrorLogger : Action1<Throwable> {
    override fun call(throwable: Throwable) {
        AppLogger.instance.error(throwable, "Error on database seed function")
    }

}
