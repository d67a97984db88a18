/*
 * Acts on a Boolean signal. True starts credential observation unless the VPN API is already
 * initialized, and false disconnects the VPN, passing false.
 */
package com.solrenex.ipvanisi.home.connection

import io.reactivex.functions.Consumer
import timber.log.Timber

internal class SdkRefactorConsumer(private val presenter: QuickConnectPresenter) :
    Consumer<Boolean?> {
    @Throws(Exception::class)
    override fun accept(b: Boolean?) {
            // b!! throws NullPointerException on a null value.
            if (b!!) {
                if (!presenter.vpnApi.isInitialized) {
                    Timber.d("Running sdk refactor")
                    presenter.observeCredentials()
                }
            } else {
                presenter.disconnectVpn(false)
            }
    }
}
