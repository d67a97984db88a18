/*
 * Error consumer for the logout chain that logs the throwable with Timber.
 */
package com.solrenex.ipvanisi.home.connection

import io.reactivex.functions.Consumer
import timber.log.Timber

object LogoutErrorLogger : Consumer<Throwable> {
  override fun accept(e: Throwable) {
    Timber.e(e, "Logout failed.")
  }
}
