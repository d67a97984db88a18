/*
 * Calls clear on QuickConnectPresenter's disposables container when invoked as a no-argument
 * function.
 */
package com.solrenex.ipvanisi.home.connection

internal class ClearPortOptionsAction(private val presenter: QuickConnectPresenter) : () -> Unit {

    override fun invoke() {
        presenter.disposables.clear()
    }
}
