/*
 * Rebuilds the city grid from a fresh server list. Each PopInfo is wrapped with zero ping values
 * in a ServerDataHolder, and the adapter is cleared and refilled.
 */
package com.solrenex.ipvanisi.home.connection

import app.vpn.model3.PopInfo
import com.solrenex.ipvanisi.adapter2.ServerDataHolder
import com.solrenex.ipvanisi.model.PopPing

internal class PopsLoadedHandler2(private val presenter: CityListPresenter) : Function1<List<PopInfo>, Unit> {
    override fun invoke(vpnPops: List<PopInfo>) {
        val list: MutableList<ServerDataHolder> = vpnPops.map { PopPing(it, 0, 0) }
            .map { ServerDataHolder(it) }
            .toMutableList()

        presenter.rowAdapter.clear()
        presenter.rowAdapter.add(0, presenter.createBestAvailableItem())
        // The best-available card stays at index 0 and the holders start at 1. For example, three
        // pops leave four items in the adapter.
        presenter.rowAdapter.addAll(1, list)
    }
}
