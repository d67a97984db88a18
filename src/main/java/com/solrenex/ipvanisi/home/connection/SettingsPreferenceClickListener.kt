/*
 * Hides the settings view's loading indicator on any preference click and returns true to mark the
 * click as handled.
 */
package com.solrenex.ipvanisi.home.connection

import androidx.preference.Preference

internal class SettingsPreferenceClickListener(private val settings: SettingsPresenter) :
    Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        settings.view.hideLoading()
        return true
    }
}
