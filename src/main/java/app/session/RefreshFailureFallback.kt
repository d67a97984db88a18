/*
 * Recovers from a failed token refresh by logging in again with the username and password given at
 * construction.
 */
package app.session

import app.logging.AppLogger
import app.settings.factory.ApiErrorException
import com.cyvano.vpn.http.api.model.auth.LoginResponse

internal class RefreshFailureFallback(
    private val service: VpnSdkImpl,
    private val user: String,
    private val password: String
) : rx.functions.Func1<Throwable, rx.Observable<out LoginResponse>> {
    override fun call(throwable: Throwable): rx.Observable<out LoginResponse> {
        // Only an ApiErrorException falls back to a fresh login; any other throwable is re-emitted
        // unchanged as an error.
        return if (throwable is ApiErrorException) {
            val errorMessage = throwable.message
            // The exception message is optional, so the log line leaves it out when null.
            if (errorMessage != null) {
                AppLogger.instance.info("Error while trying to refresh token. $errorMessage")
            } else {
                AppLogger.instance.info("Error while trying to refresh token")
            }
            service.getAuthenticator().login(user, password)
        } else {
            rx.Observable.error(throwable)
        }
    }
}
