/*
 * Opens the account settings screen when its preference is clicked, and returns true to consume
 * the click.
 */
package com.solrenex.ipvanisi.home.connection

import androidx.preference.Preference

internal class TermsClickListener(private val presenter: SettingsPresenter) : Preference.OnPreferenceClickListener {

    override fun onPreferenceClick(preference: Preference): Boolean {
        presenter.view.showAccountSettings()
        return true
    }
}
