/*
 * Completable body that records a login attempt in analytics and turns shortcuts on, then
 * completes. LogoutAction is the counterpart that passes false.
 */
package com.solrenex.ipvanisi.account.login

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

internal class MarkLoggedInAction(private val loginManager: LoginManager) : CompletableOnSubscribe {
    override fun subscribe(it: CompletableEmitter) {
        loginManager.analyticsService.logLoginAttempt()
        loginManager.updateShortcuts.updateShortcuts(true)
        it.onComplete()
    }
}
