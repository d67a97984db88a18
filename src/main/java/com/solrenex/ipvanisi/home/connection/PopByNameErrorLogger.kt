/*
 * Logs an error raised while fetching a pop by name.
 */
package com.solrenex.ipvanisi.home.connection

import timber.log.Timber

object PopByNameErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error, "Error while fetching pop by name")
    }
}
