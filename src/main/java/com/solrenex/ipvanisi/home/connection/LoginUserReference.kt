/*
 * Wraps LoginInteractor.login as a plain function from LoginCredentials to Completable, so it can
 * be passed where a Kotlin function type is expected.
 */
package com.solrenex.ipvanisi.home.connection

import com.cyvano.vpn.http.api.model.auth.LoginCredentials
import com.solrenex.ipvanisi.account.login.LoginInteractor
import io.reactivex.Completable

internal class LoginUserReference(private val interactor: LoginInteractor) : (LoginCredentials) -> Completable {

    override fun invoke(credentials: LoginCredentials): Completable {
        return interactor.login(credentials)
    }
}
