/*
 * View contract for an account settings screen: the presenter sets a preference click listener,
 * title, email and summary, builds and hides a dialog, and shows error text.
 */
package com.solrenex.ipvanisi.ui.view

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.preference.Preference
import com.cyvano.android.mvp.MvpView

interface AccountSettingsView : MvpView {
    fun setPreferenceClickListener(preferenceClickListener: Preference.OnPreferenceClickListener)

    fun showTitle(title: String)

    fun setEmail(email: String)

    fun createDialog(onClickListener: DialogInterface.OnClickListener): AlertDialog

    fun hideDialog()

    fun setSummary(summary: String)

    fun showError(error: String)
}
