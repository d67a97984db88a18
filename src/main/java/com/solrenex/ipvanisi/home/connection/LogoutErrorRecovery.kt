/*
 * Error fallback for the logout chain: it drops the original error and returns a fresh logout
 * Completable from the auth service.
 */
package com.solrenex.ipvanisi.home.connection

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

class LogoutErrorRecovery(val clickListener: LogoutDialogClickListener) : Function<Throwable, CompletableSource> {
  override fun apply(it: Throwable): Completable {
    return clickListener.logoutDialog.authService.logout()
  }
}
