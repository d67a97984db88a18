/*
 * Logs a fixed error message when showing device apps fails, without passing the throwable to
 * Timber.
 */
package com.solrenex.ipvanisi.presenter2

import io.reactivex.functions.Consumer
import timber.log.Timber

object ShowAppsErrorLogger : Consumer<Throwable?> {
    override fun accept(t: Throwable?) {
        Timber.e("Error showing device apps.")
    }
}
