package com.solrenex.ipvanisi.home.connection

import app.vpn.model3.VpnDataUsage

internal class DataUsageConsumer(private val presenter: QuickConnectPresenter) :
    Function1<VpnDataUsage, Unit> {
    override fun invoke(vpnDataUsage: VpnDataUsage) {
        // Usage updates are ignored unless status is 2. When it is, the last server, the usage
        // sample, the graph and the app selector update in order.
        if (presenter.vpnApi.getConnectionState() == 2) {
            presenter.vpnSettings.lastConnectedServer = presenter.vpnConnectionHelper.connectedServerName
            presenter.connectionData.addSample(
                vpnDataUsage.upBytesDiff,
                vpnDataUsage.downBytesDiff
            )
            presenter.updateGraphWithTimestamps()
            presenter.updateGraphData()
            presenter.maybeShowAppSelector()
        }
    }
}
