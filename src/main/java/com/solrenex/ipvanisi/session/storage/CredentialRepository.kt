/*
 * Contract for persisting login credentials: login stores them, getCredentials loads them and
 * clear removes them, each returned as an Rx type. The companion holds the shared preference keys.
 */
package com.solrenex.ipvanisi.session.storage

import com.cyvano.vpn.http.api.model.auth.LoginCredentials
import io.reactivex.Completable
import io.reactivex.Single

interface CredentialRepository {

    fun login(credentials: LoginCredentials): Completable

    fun getCredentials(): Single<LoginCredentials>

    fun clear(): Completable

    companion object {
        const val PREF_USERNAME = "USERNAME"
        const val PREF_PASSWORD = "PASSWORD"
    }
}
