/*
 * When pending changes complete, stops preference-change tracking on QuickConnectPresenter, then
 * reinitializes its view.
 */
package com.solrenex.ipvanisi.home.connection

import io.reactivex.functions.Action

internal class PendingChangesCompleteAction(private val presenter: QuickConnectPresenter) : Action {

    override fun run() {
        presenter.trackPreferenceChanges(false)
        presenter.initView()
    }
}
