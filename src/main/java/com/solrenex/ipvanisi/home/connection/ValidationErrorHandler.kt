/*
 * Logs, without rethrowing, any error from the session validation stream.
 */
package com.solrenex.ipvanisi.home.connection

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object ValidationErrorHandler: Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "Something went wrong when validating user session")
    }

}
