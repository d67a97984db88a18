/*
 * Copies the username from the received credentials into the ZenDesk module's support tag. Null
 * credentials or a null username leave the current tag as it is.
 */
package com.solrenex.ipvanisi.home.connection

import com.cyvano.vpn.http.api.model.auth.LoginCredentials
import com.vallazo.implementation.ZenDeskModule
import io.reactivex.functions.Consumer

internal object CredentialsStorageConsumer : Consumer<LoginCredentials> {

    override fun accept(credentials: LoginCredentials?) {
        if (credentials != null && credentials.username != null) {
            ZenDeskModule.INSTANCE.supportTag = credentials.username!!
        }
    }
}
