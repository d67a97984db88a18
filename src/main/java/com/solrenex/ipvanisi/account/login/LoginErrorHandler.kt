/*
 * Error handler that runs the login manager's logout-on-error step first and re-emits the original
 * error only after that step completes. If the logout step fails, its error is emitted instead.
 */
package com.solrenex.ipvanisi.account.login

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class LoginErrorHandler(private val loginManager: LoginManager) : Function<Throwable, CompletableSource> {
    override fun apply(it: Throwable): Completable {
        return loginManager.logoutOnError(it).andThen(Completable.error(it))
    }
}
