/*
 * Logs an error raised while fetching the pops list, at error level.
 */
package com.solrenex.ipvanisi.home.connection

import timber.log.Timber

object PopsListErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error, "Error while fetching pops list")
    }
}
