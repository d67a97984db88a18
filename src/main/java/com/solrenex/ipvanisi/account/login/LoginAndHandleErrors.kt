/*
 * Runs the login manager's login Completable for the given credentials and routes any failure
 * through CredentialsChangedHandler. That handler only logs API errors, so subscribers still
 * receive the original error.
 */
package com.solrenex.ipvanisi.account.login

import com.cyvano.vpn.http.api.model.auth.LoginCredentials
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class LoginAndHandleErrors(private val loginManager: LoginManager) : Function<LoginCredentials, CompletableSource> {

    override fun apply(loginCredentials: LoginCredentials): Completable {
        return loginManager
                .login(loginCredentials)
                .onErrorResumeNext(CredentialsChangedHandler)
    }
}
