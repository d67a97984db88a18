/*
 * Preference-screen contract: shows or hides loading, opens email or account settings, exposes its
 * PreferenceScreen and resolves string resources by id.
 */
package com.solrenex.ipvanisi.ui.view

import androidx.preference.PreferenceScreen
import com.cyvano.android.mvp.MvpView

interface PreferenceScreenView : MvpView, PreferenceHost {
    fun showLoading()

    fun hideLoading()

    fun showEmailSettings()

    fun showAccountSettings()

    override fun getPreferenceScreen(): PreferenceScreen

    fun getString(id: Int): String
}
