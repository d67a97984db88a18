/*
 * Side effect on logout failure that hides the account view's dialog while the error passes on
 * downstream.
 */
package com.solrenex.ipvanisi.home.connection

import io.reactivex.functions.Consumer

class LogoutFailureHandler(val clickListener: LogoutDialogClickListener) : Consumer<Throwable> {
  override fun accept(e: Throwable) {
    clickListener.logoutDialog.view.hideDialog()
  }
}
