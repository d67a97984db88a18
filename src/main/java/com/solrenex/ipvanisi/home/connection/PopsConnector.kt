/*
 * Given a list of pops, gets the presenter's request for them, resets it and then sets it as the
 * geo request.
 */
package com.solrenex.ipvanisi.home.connection

import app.vpn.model3.PopInfo

class PopsConnector(private val presenter: ServerListPresenter) : (List<PopInfo>) -> Unit {

    override fun invoke(vpnPops: List<PopInfo>) {
        val action = presenter.requestPopsFor(vpnPops)
        action.reset()
        presenter.setGeoRequest(action)
    }
}
