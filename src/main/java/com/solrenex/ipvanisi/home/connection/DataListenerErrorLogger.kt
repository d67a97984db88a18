/*
 * Function object that logs data listener errors, with the throwable, through Timber.
 */
package com.solrenex.ipvanisi.home.connection

import timber.log.Timber

internal object DataListenerErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        Timber.e(it, "data listener error")
    }
}
