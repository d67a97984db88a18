package com.solrenex.ipvanisi.account.login

import com.cyvano.vpn.http.api.model.auth.LoginCredentials
import com.solrenex.ipvanisi.session.storage.LoginStateStorage.LoginState
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Login to the API using [LoginCredentials]
 */
interface LoginInteractor {

    /**
     * Keeps emitting as the state changes, unlike the Single checks below which emit once.
     */
    fun observeLoginState(): Observable<LoginState>

    /**
     * Returns the state directly without subscribing.
     */
    fun getLoginState(): LoginState

    fun login(loginCredentials: LoginCredentials): Completable

    fun logout(): Completable

    fun observeCredentialsStored(): Single<Boolean>

    fun observeProviderStatus(): Single<Boolean>

    fun observeHasChanges(): Single<Boolean>

    fun clearSession(): Completable

    fun disconnect(): Completable

    fun observeAccountExpired(): Single<Boolean>

    fun observeAccessTokenValid(): Single<Boolean>

    /**
     * Logs in again with the stored credentials; completes without logging in when there are none.
     */
    fun loginWithStoredCredentials(): Completable

    /**
     * Whether the user is logged in and the SDK holds the session (an access token) for it, read at
     * subscription time.
     */
    fun isLoggedIn(): Single<Boolean>

    /**
     * Whether the VPN is connected, read at subscription time.
     */
    fun isConnected(): Single<Boolean>
}
