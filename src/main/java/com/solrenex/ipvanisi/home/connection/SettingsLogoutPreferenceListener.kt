/*
 * On a click on the preference, shows the logout dialog wired to the presenter's logoutListener
 * and returns true to mark the click handled.
 */
package com.solrenex.ipvanisi.home.connection

import androidx.preference.Preference

class SettingsLogoutPreferenceListener(val logoutDialog: AccountPresenter) : Preference.OnPreferenceClickListener {

  override fun onPreferenceClick(preference: Preference): Boolean {
    val dialog = logoutDialog.view.createDialog(logoutDialog.logoutListener)
    dialog.show()
    return true
  }
}
