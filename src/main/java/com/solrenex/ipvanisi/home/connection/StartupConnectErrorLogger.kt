/*
 * Logs a failed connect started from the startup dialog; ConnectVpnAction uses it as its error
 * consumer.
 */
package com.solrenex.ipvanisi.home.connection

import io.reactivex.functions.Consumer
import timber.log.Timber

object StartupConnectErrorLogger : Consumer<Throwable> {
  override fun accept(throwable: Throwable) {
    Timber.e(throwable, "Impossible to connect from startup dialog")
  }
}
