/*
 * Callback with no arguments that hides the account settings view's dialog when invoked.
 */
package com.solrenex.ipvanisi.home.connection

import com.solrenex.ipvanisi.ui.view.AccountSettingsView

class FinishActivityReference(private val view: AccountSettingsView) : () -> Unit {
  override fun invoke() {
    view.hideDialog()
  }
}
