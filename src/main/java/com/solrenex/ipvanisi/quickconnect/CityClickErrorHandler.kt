/*
 * Logs any error from the throttled city-click stream through Timber, with its stack trace.
 */
package com.solrenex.ipvanisi.quickconnect

import rx.functions.Action1

internal object CityClickErrorHandler : Action1<Throwable> {
    override fun call(e: Throwable) {
        timber.log.Timber.e(e, "Failed to throttle city click");
    }
}
