/*
 * Maps each LoginCredentials item to a Single that logs in through the SDK taken from the login
 * manager. Because it is an RxJava Function, it can be used as a flatMap step in a login chain.
 */
package com.solrenex.ipvanisi.account.login

import app.vpn.model3.LoginData
import com.cyvano.vpn.http.api.model.auth.LoginCredentials
import com.solrenex.ipvanisi.util.toSingle
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Authenticates with the VPN library using the given credentials
 */
internal class AuthenticateFunction(private val loginManager: LoginManager) : Function<LoginCredentials, Single<LoginData>> {
    override fun apply(it: LoginCredentials): Single<LoginData> {
        val vpnSdk = loginManager.vpnSdk.get()
        return vpnSdk.loginWithCredentials(it.username, it.password).toSingle()
    }
}
