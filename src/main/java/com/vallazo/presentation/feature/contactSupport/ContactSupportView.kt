package com.vallazo.presentation.feature.contactSupport

import app.presenter.ViewMarker

interface ContactSupportView : ViewMarker {

    /**
     * The logs that go with the comments when the user ticks sending them.
     */
    fun showLogs(logs: String)
    fun showEmptyCommentsError()
    fun showCommentsSent()
    /**
     * No app can send the e-mail; the user is offered the support website instead.
     */
    fun showVisitWebsite()
    fun openWebsite(url: String)
}
