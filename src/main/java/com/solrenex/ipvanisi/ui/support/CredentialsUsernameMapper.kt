/*
 * Maps loaded login credentials to their username, giving an empty string when the username is
 * null.
 */
package com.solrenex.ipvanisi.ui.support

import com.cyvano.vpn.http.api.model.auth.LoginCredentials

internal object CredentialsUsernameMapper : io.reactivex.functions.Function<LoginCredentials, String> {
    override fun apply(loginCredentials: LoginCredentials): String {
        return loginCredentials.username.orEmpty()
    }
}
