/*
 * Error consumer that logs a failed connect started at startup, at error level.
 */
package com.solrenex.ipvanisi.home.connection

import io.reactivex.functions.Consumer
import timber.log.Timber

object StartupConnectFailureLogger : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        Timber.e(throwable, "Impossible to connect from startup")
    }
}
