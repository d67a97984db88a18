package com.solrenex.ipvanisi.home.connection

import f.a.c.e_2
import k.a.b_2

/**
 * On an invalid session it stops before the screen is logged or the country code is requested.
 */
internal class LoginSessionConsumer(private val presenter: QuickConnectPresenter) :
    e_2<Boolean> {
    override fun accept(isValid: Boolean) {
        if (!isValid) {
            b_2.b("Invalid login session during connection")
            presenter.disposables
                .b()
                .b(f.a.h.b_2.a())
                .c()
        } else {
            presenter.analyticsService.logScreen("QuickConnect")
            presenter.getCountryCode()
        }
    }
}
