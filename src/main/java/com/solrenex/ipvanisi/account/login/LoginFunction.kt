/*
 * Step that runs after the SDK login succeeds. It ignores the LoginData it receives and returns
 * the credentials repository's Completable that saves the credentials captured at construction.
 */
package com.solrenex.ipvanisi.account.login

import app.vpn.model3.LoginData
import com.cyvano.vpn.http.api.model.auth.LoginCredentials
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class LoginFunction(private val loginManager: LoginManager, private val credentials: LoginCredentials) : Function<LoginData, CompletableSource> {
    override fun apply(it: LoginData): Completable {
        return loginManager.credentialsRepository.login(credentials)
    }
}
