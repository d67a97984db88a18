/*
 * Single source that emits, on each subscription, whether the SDK from the login manager reports
 * that it is initialized.
 */
package com.solrenex.ipvanisi.account.login

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

internal class ProviderStatusLoader(private val loginManager: LoginManager) : SingleOnSubscribe<Boolean> {
    override fun subscribe(it: SingleEmitter<Boolean>) {
        it.onSuccess(loginManager.vpnSdk.get().isInitialized)
    }
}
