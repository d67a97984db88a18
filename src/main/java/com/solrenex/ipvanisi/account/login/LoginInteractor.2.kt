package com.solrenex.ipvanisi.account.login

import com.cyvano.vpn.http.api.model.auth.LoginCredentials
import com.solrenex.ipvanisi.session.storage.LoginStateStorage
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The observe methods are deferred and report through RxJava types. getLoginState answers
 * synchronously from the cached state.
 */
interface LoginInteractor {

    fun observeLoginState(): Observable<LoginStateStorage.LoginState>
    fun observeCredentialsStored(): Single<Boolean>
    fun observeAccountExpired(): Single<Boolean>
    fun observeAccessTokenValid(): Single<Boolean>
    fun loginWithStoredCredentials(): Completable
    fun getLoginState(): LoginStateStorage.LoginState
    fun login(loginCredentials: LoginCredentials): Completable
    fun disconnect(): Completable
    fun logout(): Completable

}
