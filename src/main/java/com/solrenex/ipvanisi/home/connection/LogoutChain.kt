/*
 * Flat-mapping step of the logout chain that ignores the incoming Boolean and returns the auth
 * service's logout Completable.
 */
package com.solrenex.ipvanisi.home.connection

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

class LogoutChain(val logoutStep: LogoutDialogClickListener) : Function<Boolean, CompletableSource> {
  override fun apply(it: Boolean): Completable {
    return logoutStep.logoutDialog.authService.logout()
  }
}
