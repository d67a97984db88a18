package app.session

import app.logging.AppLogger
import app.vpn.model3.LoginData

internal class RetryAfterRefresh(private val refreshHandler: TokenRefreshRecovery) : j.b.o<LoginData?, j.h_2<Any>> {
    override fun a(loginData: LoginData?): j.h_2<Any> = retryAfterRefresh(loginData)

    /**
     * After a successful refresh, the returned stream comes from the recovery handler's fallback,
     * not from loginData.
     */
    fun retryAfterRefresh(loginData: LoginData?): j.h_2<Any> {
        AppLogger.instance.info("Success refreshing token. Repeating API call...")
        return refreshHandler.fallback.h()
    }
}
