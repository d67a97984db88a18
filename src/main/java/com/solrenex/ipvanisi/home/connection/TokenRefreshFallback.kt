/*
 * Error fallback for the token refresh: it drops the error and returns a login with stored
 * credentials from the presenter's authorization service.
 */
package com.solrenex.ipvanisi.home.connection

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

class TokenRefreshFallback(private val parentStep: TokenRefreshChain) : Function<Throwable, CompletableSource> {
  override fun apply(it: Throwable): Completable {
    return parentStep.presenter.authorizationService.loginWithStoredCredentials()
  }
}
