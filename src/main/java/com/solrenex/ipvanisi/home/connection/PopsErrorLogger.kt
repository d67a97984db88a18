/*
 * Logs a failed server list fetch; nothing is shown to the user.
 */
package com.solrenex.ipvanisi.home.connection

import timber.log.Timber

internal object PopsErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "Failed to fetch pops")
    }
}
