/*
 * Logs a failed server switch, together with its throwable, through Timber.
 */
package com.solrenex.ipvanisi.vpn

import io.reactivex.functions.Consumer
import timber.log.Timber

object SwitchErrorLogger : Consumer<Throwable> {
    override fun accept(errors: Throwable) {
        Timber.e(errors, "Switch to server connection failed")
    }
}
