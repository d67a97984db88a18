/*
 * Builds one card per selectable server and hands the cards, together with their pings, to the
 * presenter's updateRows.
 */
package com.solrenex.ipvanisi.home.connection

import app.vpn.model3.ServerInfo
import com.solrenex.ipvanisi.model.ServerPing
import com.solrenex.ipvanisi.presenters.models.ServerCardModel

class ServersCardBuilder(private val presenter: ServerListPresenter) : (List<ServerInfo>) -> Unit {

    override fun invoke(vpnServers: List<ServerInfo>) {
        val rowItems = ArrayList<ServerCardModel>()
        val pings = ArrayList<ServerPing>()

        for (item in vpnServers) {
            if (presenter.isSelectable(item)) {
                val serverCard = presenter.buildItem(item, 0)
                rowItems.add(serverCard)
                pings.add(serverCard.serverPing)
            }
        }
        // Both lists share one order, so pings[i] belongs to rowItems[i]; an empty or fully
        // filtered input sends two empty lists.
        presenter.updateRows(rowItems, pings)
    }
}
