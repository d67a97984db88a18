package com.solrenex.ipvanisi.ui.view

import androidx.preference.PreferenceScreen
import com.cyvano.android.mvp.MvpView

interface PreferenceScreenView : MvpView {
    fun showLoading()

    fun hideLoading()

    fun showEmailSettings()

    fun showAccountSettings()

    val preferenceScreen: PreferenceScreen

    /**
     * Lets a presenter resolve string resources by id without holding a Context.
     */
    fun getString(id: Int): String
}
