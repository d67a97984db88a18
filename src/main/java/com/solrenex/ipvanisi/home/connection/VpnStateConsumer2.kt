package com.solrenex.ipvanisi.home.connection

import k.a.b_2

internal class VpnStateConsumer2(val presenter: QuickConnectPresenter) : f.a.c.e_2<Pair<Boolean, Boolean>> {
    override fun accept(t: Pair<Boolean, Boolean>) {
        // The first flag is logged-in and the second is account-expired; an expired account does
        // not stop the branch below.
        val (loggedIn, hasAccountExpired) = t
        if (hasAccountExpired) b_2.b("Account expired")

        // prepareVpnService runs only when not logged in.
        if (!loggedIn) {
            presenter.prepareVpnService()
        } else {
            b_2.c("VPN service previously prepared")
        }
    }
}
