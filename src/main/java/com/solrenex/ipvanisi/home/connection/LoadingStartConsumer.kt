/*
 * Consumer that ignores the Disposable it receives and sets the presenter's VPN API isInitialized
 * flag to true.
 */
package com.solrenex.ipvanisi.home.connection

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class LoadingStartConsumer(private val presenter: QuickConnectPresenter) :
    Consumer<Disposable> {
    @Throws(Exception::class)
    override fun accept(d: Disposable) {
        presenter.vpnApi.isInitialized = true
    }
}
