/*
 * Error handler for a Completable chain. It writes an info log only when the failure is an
 * ApiErrorException, then re-emits every throwable unchanged as Completable.error.
 */
package com.solrenex.ipvanisi.account.login

import app.settings.factory.ApiErrorException
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

object CredentialsChangedHandler : Function<Throwable, CompletableSource> {
    override fun apply(throwable: Throwable): Completable {
        if (throwable is ApiErrorException) {
            timber.log.Timber.i("Credentials changed, logging out")
        }
        return Completable.error(throwable)
    }

}
