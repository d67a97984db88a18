/*
 * Decides whether to offer a connection reset. The confirm dialog appears only when there are
 * changes and the VPN is connected; otherwise stats polling resumes directly.
 */
package com.solrenex.ipvanisi.home.connection

import io.reactivex.functions.Consumer

internal class ConnectionResetPromptConsumer(val presenter: QuickConnectPresenter) : Consumer<Boolean> {

    override fun accept(hasChanges: Boolean) {
        if (hasChanges && presenter.vpnApi.isConnected) {
            presenter.view.showConfirmDialog(ConnectionResetDialogListener(this))
        } else {
            presenter.startStatsPolling()
        }
    }
}
