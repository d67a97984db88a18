/*
 * Logs an error raised while fetching pops, using Timber.
 */
package com.solrenex.ipvanisi.home.connection

import timber.log.Timber

object PopsFetchErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error, "Error while fetching pops")
    }
}
