/*
 * Forwards each VPN ConnectionState update by passing its connectionState field to the presenter's
 * handleVpnStateChange.
 */
package com.solrenex.ipvanisi.home.connection

import app.vpn.model3.ConnectionState

internal class VpnStateConsumer(private val presenter: QuickConnectPresenter) :
    Function1<ConnectionState, Unit> {
    override fun invoke(state: ConnectionState) {
        presenter.handleVpnStateChange(state.connectionState)
    }
}
