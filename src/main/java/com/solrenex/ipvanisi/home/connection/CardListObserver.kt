/*
 * Replaces the presenter's row adapter contents with each emitted list of server cards, so only
 * the latest list shows.
 */
package com.solrenex.ipvanisi.home.connection

import com.solrenex.ipvanisi.presenters.models.ServerCardModel
import rx.functions.Action1

class CardListObserver(private val presenter: ServerListPresenter) : Action1<List<ServerCardModel>> {
    override fun call(list: List<ServerCardModel>) {
        val adapter = presenter.rowAdapter
        adapter.replaceItems(list)
    }
}
