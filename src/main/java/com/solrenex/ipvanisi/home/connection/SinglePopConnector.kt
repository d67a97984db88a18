/*
 * Gets the presenter's request for one pop, resets it, then sets it as the geo request.
 */
package com.solrenex.ipvanisi.home.connection

import app.vpn.model3.PopInfo

class SinglePopConnector(private val presenter: ServerListPresenter) : (PopInfo) -> Unit {

    override fun invoke(vpnPop: PopInfo) {
        val setActionFactory = presenter.requestPopInfo(vpnPop)
        setActionFactory.reset()
        presenter.setGeoRequest(setActionFactory)
    }
}
