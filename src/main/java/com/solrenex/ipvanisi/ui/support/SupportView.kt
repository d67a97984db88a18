/*
 * Operations the support presenter calls on its screen: widget visibility, notes access and error,
 * diagnosis display, and the email or website hand-off.
 */
package com.solrenex.ipvanisi.ui.support

import com.cyvano.android.mvp.MvpView
import com.solrenex.ipvanisi.model.MailTo

/**
 * Defines the contract for the contact support view
 */
interface SupportView : MvpView {
    fun openSupportWebsite()
    fun sendEmail(mailto: MailTo)
    fun getUserNotes(): String
    fun showDiagnosis(diagnosis: String)
    fun setProgressVisible(visible: Boolean)
    fun setDiagnosisVisible(visible: Boolean)
    fun setUserNotesError(error: Boolean)
    fun showEmailNotSupported()
}
