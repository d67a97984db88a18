/*
 * After a successful refresh, ignores the login data and resubscribes to the recovery handler's
 * stored fallback observable, which repeats the original API call.
 */
package app.session

import app.logging.AppLogger
import app.vpn.model3.LoginData

internal class RetryAfterRefresh(private val refreshHandler: TokenRefreshRecovery) : rx.functions.Func1<LoginData?, rx.Observable<Any>> {
    override fun call(loginData: LoginData?): rx.Observable<Any> = retryAfterRefresh(loginData)

    fun retryAfterRefresh(loginData: LoginData?): rx.Observable<Any> {
        AppLogger.instance.info("Success refreshing token. Repeating API call...")
        return refreshHandler.fallback.asObservable()
    }
}
