/*
 * Logs a failed credentials lookup at error level, with the throwable, through Timber.
 */
package com.solrenex.ipvanisi.home.connection

import io.reactivex.functions.Consumer

internal object CredentialsFetchErrorLogger : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        timber.log.Timber.e(e, "Error getting credentials.")
    }
}
