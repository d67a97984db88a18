/*
 * Opens the email settings screen when its preference is clicked, and returns true to mark the
 * click as handled.
 */
package com.solrenex.ipvanisi.home.connection

import androidx.preference.Preference

internal class OpenAppConnectClickListener(private val presenter: SettingsPresenter)
    : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        presenter.view.showEmailSettings()
        return true
    }

}
