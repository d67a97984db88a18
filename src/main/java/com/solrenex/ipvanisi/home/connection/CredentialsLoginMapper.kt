/*
 * Turns stored login credentials into an account-creation request from the VPN SDK. A null
 * username or password becomes an empty string through orEmpty, so missing fields reach
 * createAccount as empty strings.
 */
package com.solrenex.ipvanisi.home.connection

import app.vpn.model3.LoginData
import app.subscription.SubscriptionBuilder
import com.cyvano.vpn.http.api.model.auth.LoginCredentials
import com.solrenex.ipvanisi.IpvApplication
import io.reactivex.functions.Function

internal object CredentialsLoginMapper : Function<LoginCredentials, SubscriptionBuilder<LoginData>> {
    override fun apply(it: LoginCredentials): SubscriptionBuilder<LoginData> {
        return IpvApplication.getVpnSdk().createAccount(it.username.orEmpty(), it.password.orEmpty())
    }
}
