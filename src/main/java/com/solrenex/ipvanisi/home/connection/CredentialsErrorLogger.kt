/*
 * Reactive error consumer that logs a failure to retrieve login credentials through Timber, with
 * the throwable.
 */
package com.solrenex.ipvanisi.home.connection

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object CredentialsErrorLogger : Consumer<Throwable?> {
    @Throws(Exception::class)
    override fun accept(e: Throwable?) {
        Timber.e(e, "Error retrieving login credentials")
    }
}
