/*
 * Completion action that logs a successful token refresh at info level.
 */
package com.solrenex.ipvanisi.home.connection

import io.reactivex.functions.Action
import timber.log.Timber

object TokenRefreshSuccessLogger : Action {
  override fun run() {
    Timber.i("Token refresh successful")
  }
}
