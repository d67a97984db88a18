package com.solrenex.ipvanisi.home.connection

import com.solrenex.ipvanisi.presenters.models.ServerCardModel
import j.b.b_2

class CardListObserver(private val presenter: ServerListPresenter) : b_2<List<ServerCardModel>> {
    /**
     * Each delivered list goes straight to the presenter's current rowAdapter.
     */
    override fun a(list: List<ServerCardModel>) {
        val adapter = presenter.rowAdapter
        adapter.replaceItems(list)
    }
}
