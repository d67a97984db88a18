/*
 * Maps stored login credentials to a subscription. It creates an account in the VPN SDK from the
 * username and password, with a null in either replaced by an empty string. The result is turned
 * into a Single, and the resulting Disposable is returned.
 */
package com.solrenex.ipvanisi.home.connection

import com.cyvano.vpn.http.api.model.auth.LoginCredentials
import com.solrenex.ipvanisi.IpvApplication
import com.solrenex.ipvanisi.util.toSingle
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import timber.log.Timber

internal class LoginCredentialsMapper(private val presenter: QuickConnectPresenter) :
    Function<LoginCredentials, Disposable> {
    @Throws(Exception::class)
    override fun apply(credentials: LoginCredentials): Disposable {
        val username: String = credentials.username.orEmpty()
        val password: String = credentials.password.orEmpty()
        return IpvApplication.getVpnSdk().createAccount(username, password)
            .toSingle()
            .subscribe({ presenter.seedServers() }, { Timber.e(it, "Error migrating to new version"); presenter.seedServers() })
    }
}
