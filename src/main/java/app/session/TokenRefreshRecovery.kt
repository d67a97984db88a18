/*
 * Recovers from token auth errors by refreshing the session with the stored login credentials. On
 * success it repeats the failed call through RetryAfterRefresh, which reads the public fallback
 * observable.
 */
package app.session

import app.logging.AppLogger
import app.settings.factory.ServerErrorFunction

internal class TokenRefreshRecovery(private val service: VpnSdkImpl, val fallback: rx.Observable<Any>) : rx.functions.Func1<Throwable, rx.Observable<out Any>> {
    override fun call(throwable: Throwable): rx.Observable<out Any> {
        // Only server-unavailable or invalid-request errors trigger a refresh. Any other error, or
        // a missing username or password, re-emits the original throwable.
        return if (throwable is ServerErrorFunction.ServerUnavailableException || throwable is ServerErrorFunction.InvalidRequestException) {
            AppLogger.instance.info("Token auth failed, trying to refresh token")
            val username = service.getAuthInfo().loginUsername
            val password = service.getAuthInfo().loginPassword
            if (username != null && password != null) {
                service.authenticateRefresh(username, password).flatMap(RetryAfterRefresh(this))
            } else {
                AppLogger.instance.warn("Failed to refresh token: empty credentials")
                rx.Observable.error(throwable)
            }
        } else {
            rx.Observable.error(throwable)
        }
    }
}
