/*
 * CompletableSource that, on each subscription, clears the legacy auth info, the account info and
 * the single-app selector preferences, turns shortcuts off, and then completes.
 */
package com.solrenex.ipvanisi.account.login

import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource

internal class LogoutAction(private val loginManager: LoginManager) : CompletableSource {

    override fun subscribe(it: CompletableObserver) {
        loginManager.legacyAuthInfo.clear()
        loginManager.accountInfo.clear()
        loginManager.updateShortcuts.updateShortcuts(false)
        loginManager.singleAppSelectorPreferences.clear()
        it.onComplete()
    }
}
