/*
 * Presenter with no behaviour of its own: attach, destroy and pause use the interface defaults,
 * and start does nothing.
 */
package com.vallazo.presentation.feature.qr

class QrContactPresenterImpl : QrContactPresenter {

    override var view: QrContactView? = null

    override fun attachView(view: QrContactView) {
        super<QrContactPresenter>.attachView(view)
    }
    override fun start() {

    }

    override fun destroy() {
        super<QrContactPresenter>.destroy()
    }

    override fun pause() {
        super<QrContactPresenter>.pause()
    }
}
