/*
 * Chooses between reusing the stored session and refreshing it, depending on whether the current
 * refresh token is valid.
 */
package app.session

import app.logging.AppLogger
import app.vpn.model3.LoginData
import com.cyvano.vpn.http.api.model.auth.LoginResponse

internal class ValidatedRefresh(
    private val service: VpnSdkImpl,
    private val user: String,
    private val password: String
) : rx.functions.Func1<Boolean, rx.Observable<LoginData>> {
    override fun call(valid: Boolean): rx.Observable<LoginData> = refreshIfInvalid(valid)

    fun refreshIfInvalid(valid: Boolean): rx.Observable<LoginData> {
        val refreshTokenState = if (valid) "valid" else "not valid. Refreshing the current session values"
        AppLogger.instance.info("The current refresh token is $refreshTokenState")
        // A valid token yields one LoginData rebuilt from stored values without any network call.
        // The refresh token, API key and their expiries come from the auth info, and the access
        // token, its expiry and the uuid come from the account info, in LoginResponse constructor
        // order.
        return if (valid) {
            rx.Observable.just(
                LoginData(
                    LoginResponse(
                        service.getAuthInfo().getRefreshToken(),
                        service.getAuthInfo().getRefreshTokenExpires(),
                        service.getAccountInfo().getAccessToken(),
                        service.getAccountInfo().getAccessTokenExpires(),
                        service.getAuthInfo().getApiKey(),
                        service.getAuthInfo().getApiKeyExpires(),
                        service.getAccountInfo().getUuid()
                    )
                )
            )
        } else {
            // An invalid token triggers authenticateRefresh with the username and password given
            // at construction.
            service.authenticateRefresh(user, password)
        }
    }
}
