/*
 * Maps each Boolean emission to the authorization service's logout Completable and ignores the
 * Boolean, so true and false both log out.
 */
package com.solrenex.ipvanisi.home.connection

import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class ConnectionResetMapper(private val presenter: QuickConnectPresenter) : Function<Boolean, CompletableSource> {

    override fun apply(it: Boolean): CompletableSource {
        return presenter.authorizationService.logout()
    }
}
