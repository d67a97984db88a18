/*
 * On a logout click, only asks the presenter's view to show loading.
 */
package com.solrenex.ipvanisi.home.connection

internal class LogoutClickHandler(val presenter: HomePresenter) : Function1<Unit, Unit> {

    override fun invoke(p1: Unit) {
        presenter.view.showLoading()
    }

}
