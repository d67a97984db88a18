package com.solrenex.ipvanisi.home.connection

import app.vpn.model3.VpnDataUsage

internal class DataUsageConsumer(private val presenter: QuickConnectPresenter) :
    Function1<VpnDataUsage, Unit> {
    override fun invoke(vpnDataUsage: VpnDataUsage) {
        // Usage updates are ignored unless status is 2. When it is, username, label, credential
        // watch and app selector update in order.
        if (presenter.connectionMonitor.getConnectionStatus() == 2) {
            presenter.loginCredentials.username = presenter.connectionInfo.connectionDescription
            presenter.bestAvailableLabel.update(
                vpnDataUsage.upBytesDiff,
                vpnDataUsage.downBytesDiff
            )
            presenter.observeCredentialChanges()
            presenter.maybeShowAppSelector()
        }
    }
}
