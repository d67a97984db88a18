/*
 * Completable body that logs the captured error and sends its message, which may be null, to
 * analytics, then completes normally. The error is recorded, not re-thrown.
 */
package com.solrenex.ipvanisi.account.login

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

internal class LoginFailureAction(private val loginManager: LoginManager, private val error: Throwable) : CompletableOnSubscribe {
    override fun subscribe(it: CompletableEmitter) {
        timber.log.Timber.e(error, "Unexpected login failure")
        loginManager.analyticsService.logLoginError(error.message)
        it.onComplete()
    }
}
