/*
 * Logs, through Timber at error level, any throwable raised while throttling settings clicks.
 */
package com.solrenex.ipvanisi.quickconnect

object SettingsClickErrorLogger : rx.functions.Action1<Throwable> {
    override fun call(e: Throwable) {
        timber.log.Timber.e(e, "Failed to throttle settings click")
    }
}
