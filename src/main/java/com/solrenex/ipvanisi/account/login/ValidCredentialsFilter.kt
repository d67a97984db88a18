/*
 * Function that returns true only when both the username and the password are non-null. Empty
 * strings still pass, because only null is checked.
 */
package com.solrenex.ipvanisi.account.login

import com.cyvano.vpn.http.api.model.auth.LoginCredentials
import io.reactivex.functions.Function

object ValidCredentialsFilter : Function<LoginCredentials, Boolean> {

    private fun hasUsernameAndPassword(it: LoginCredentials): Boolean {
        return it.username != null && it.password != null
    }

    override fun apply(it: LoginCredentials): Boolean {
        return hasUsernameAndPassword(it)
    }
}
