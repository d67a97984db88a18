/*
 * Takes a pair of flags and logs the second flag when it is set; a false first flag makes the
 * presenter request VPN permission, otherwise only a log line follows.
 */
package com.solrenex.ipvanisi.home.connection

import io.reactivex.functions.Consumer
import timber.log.Timber

internal class VpnStateConsumer2(val presenter: QuickConnectPresenter) : Consumer<Pair<Boolean, Boolean>> {
    override fun accept(t: Pair<Boolean, Boolean>) {
        val (loggedIn, hasAccountExpired) = t
        if (hasAccountExpired) Timber.e("Account expired")

        if (!loggedIn) {
            presenter.requestVpnPermission()
        } else {
            Timber.i("VPN service previously prepared")
        }
    }
}
