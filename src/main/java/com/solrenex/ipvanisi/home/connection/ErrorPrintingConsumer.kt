/*
 * Logs an error's localized message as a warning, then prints its stack trace to standard error.
 */
package com.solrenex.ipvanisi.home.connection

import io.reactivex.functions.Consumer

internal object ErrorPrintingConsumer : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        timber.log.Timber.w("Something went wrong with: " + e.localizedMessage)
        e.printStackTrace()
    }
}
