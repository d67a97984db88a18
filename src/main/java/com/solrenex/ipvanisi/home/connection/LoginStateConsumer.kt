/*
 * Forwards each login state from LoginStateStorage to HomePresenter.updateForLoginState, logging
 * the state at warning level first so UI updates can be traced.
 */
package com.solrenex.ipvanisi.home.connection

import com.solrenex.ipvanisi.session.storage.LoginStateStorage
import io.reactivex.functions.Consumer

internal class LoginStateConsumer(private val presenter: HomePresenter) : Consumer<LoginStateStorage.LoginState> {

    override fun accept(loginState: LoginStateStorage.LoginState) {
        timber.log.Timber.w("Updating UI for login state $loginState")
        presenter.updateForLoginState(loginState)
    }
}
