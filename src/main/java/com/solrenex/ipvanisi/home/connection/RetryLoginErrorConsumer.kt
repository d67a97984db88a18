/*
 * Handles a failed login while retrying a connection. An ApiErrorException disconnects the VPN
 * through the presenter with true; any other error shows a retry dialog driven by
 * DisconnectDialogListener.
 */
package com.solrenex.ipvanisi.home.connection

import app.settings.factory.ApiErrorException
import io.reactivex.functions.Consumer

internal class RetryLoginErrorConsumer(private val presenter: QuickConnectPresenter) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        timber.log.Timber.e(e, "Error on retry connection login")
        if (e is ApiErrorException) {
            presenter.disconnectVpn(true)
        } else {
            presenter.view.showRetryDialog(DisconnectDialogListener(presenter))
        }
    }
}
