/*
 * Ignores the incoming Boolean and runs the authorization service's disconnect; if that fails,
 * TokenRefreshFallback logs in with stored credentials instead.
 */
package com.solrenex.ipvanisi.home.connection

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

class TokenRefreshChain(val presenter: QuickConnectPresenter) : Function<Boolean, CompletableSource> {
  override fun apply(it: Boolean): Completable {
    return presenter.authorizationService.disconnect().onErrorResumeNext(TokenRefreshFallback(this))
  }
}
