/*
 * Handles a failed token refresh: an ApiErrorException makes the presenter call
 * disconnectVpn(true), while any other error is only logged.
 */
package com.solrenex.ipvanisi.home.connection

import app.settings.factory.ApiErrorException
import io.reactivex.functions.Consumer
import timber.log.Timber

class TokenRefreshErrorHandler(private val presenter: QuickConnectPresenter) : Consumer<Throwable> {
  override fun accept(e: Throwable) {
    if (e is ApiErrorException) {
      presenter.disconnectVpn(true)
    } else {
      Timber.e(e, "Error refreshing token")
    }
  }
}
