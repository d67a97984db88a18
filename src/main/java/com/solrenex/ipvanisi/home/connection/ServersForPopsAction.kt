/*
 * Builds cards only for selectable servers whose popName belongs to one of the given pops, then
 * passes the cards and their pings, in the same order, to updateRows.
 */
package com.solrenex.ipvanisi.home.connection

import app.vpn.model3.PopInfo
import app.vpn.model3.ServerInfo
import com.solrenex.ipvanisi.model.ServerPing
import com.solrenex.ipvanisi.presenters.models.ServerCardModel

class ServersForPopsAction(private val presenter: ServerListPresenter,
                           private val pops: List<PopInfo>) : (List<ServerInfo>) -> Unit {

    override fun invoke(vpnServers: List<ServerInfo>) {
        val rowItems = ArrayList<ServerCardModel>()
        val pings = ArrayList<ServerPing>()
        // A set of pop names turns each server's membership check into a hash lookup instead of a
        // scan of pops.
        val popNames = pops.mapTo(HashSet()) { it.name }
        for (item in vpnServers) {
            if (presenter.isSelectable(item) && popNames.contains(item.popName)) {
                val serverCard = presenter.buildItem(item, 0)
                rowItems.add(serverCard)
                pings.add(serverCard.serverPing)
            }
        }
        presenter.updateRows(rowItems, pings)
    }
}
