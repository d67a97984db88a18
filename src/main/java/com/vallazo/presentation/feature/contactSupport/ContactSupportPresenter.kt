package com.vallazo.presentation.feature.contactSupport

import app.presenter.ViewPresenter

/**
 * The contact-us form: comments sent by e-mail, with or without the logs.
 */
interface ContactSupportPresenter : ViewPresenter<ContactSupportView> {

    fun onSendClick(comments: String, sendLogs: Boolean)
    fun onVisitWebsiteClick()
    /**
     * The user chose the support website in the dialog.
     */
    fun onVisitWebsiteSelected()
}
