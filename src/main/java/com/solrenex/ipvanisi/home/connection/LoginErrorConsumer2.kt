/*
 * Logs a throwable from the login session check during connection and does nothing else.
 */
package com.solrenex.ipvanisi.home.connection

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object LoginErrorConsumer2 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "Invalid login session during connection")
    }
}
