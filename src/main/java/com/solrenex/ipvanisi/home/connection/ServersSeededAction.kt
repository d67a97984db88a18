/*
 * After servers are seeded, hides the country on the presenter's view and logs an info message.
 */
package com.solrenex.ipvanisi.home.connection

import timber.log.Timber

internal class ServersSeededAction(private val presenter: QuickConnectPresenter) :
    Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        presenter.view.hideCountry()
        Timber.i("Servers seeded")
    }
}
