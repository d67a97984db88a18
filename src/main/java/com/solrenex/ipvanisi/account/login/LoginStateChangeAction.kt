/*
 * Completable body that applies a new login state. It logs the transition, pushes the state to the
 * login manager's subject so observers get it, then persists it to the login state repository and
 * completes. Observers hear the new state before it is stored, so a read from the repository
 * during their callback may still return the old one.
 */
package com.solrenex.ipvanisi.account.login

import com.solrenex.ipvanisi.session.storage.LoginStateStorage.LoginState
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

internal class LoginStateChangeAction(private val loginManager: LoginManager, private val loginState: LoginState) : CompletableOnSubscribe {
    override fun subscribe(it: CompletableEmitter) {
        when (loginState) {
            LoginState.LOGIN_STATE_NOT_LOGGED_IN -> timber.log.Timber.d("Login state changed to not logged in")
            LoginState.LOGIN_STATE_LOGGED_IN -> timber.log.Timber.d("Login state changed to logged in")
        }
        loginManager.loginStateSubject.onNext(loginState)
        loginManager.loginStateRepository.setState(loginState)
        it.onComplete()
    }
}
