/*
 * Acts on the login session check result. An invalid session is logged and cleared on the IO
 * scheduler, with no result handling. A valid session logs the QuickConnect screen and starts the
 * geo lookup.
 */
package com.solrenex.ipvanisi.home.connection

import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

internal class LoginSessionConsumer(private val presenter: QuickConnectPresenter) :
    Consumer<Boolean> {
    override fun accept(isValid: Boolean) {
        if (!isValid) {
            Timber.e("Invalid login session during connection")
            presenter.authorizationService
                .clearSession()
                .subscribeOn(Schedulers.io())
                .subscribe()
        } else {
            presenter.analyticsService.logScreen("QuickConnect")
            presenter.observeGeoInfo()
        }
    }
}
