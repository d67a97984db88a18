/*
 * Single source that, on subscription, emits whether the account repository reports the account as
 * expired.
 */
package com.solrenex.ipvanisi.account.login

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

internal class LoggedInStatusLoader(private val loginManager: LoginManager) : SingleOnSubscribe<Boolean> {

    override fun subscribe(it: SingleEmitter<Boolean>) {
        it.onSuccess(loginManager.accountRepository.get().isExpired())
    }
}
