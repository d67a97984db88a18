/*
 * Failure path of a card click's pop lookup: it clears the selected server, logs the missing pop
 * name and closes the view.
 */
package com.solrenex.ipvanisi.home.connection

import timber.log.Timber

class PopNotFoundHandler(private val presenter: CardClickListener, private val popName: String) : (Throwable) -> Unit {

  override fun invoke(throwable: Throwable) {
    presenter.presenter.vpnSettings.userSelectedServer = null
    Timber.e(throwable, "No such pop with name: %s", popName)
    presenter.presenter.view.close()
  }
}
