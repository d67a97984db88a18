package app.session

import app.logging.AppLogger
import app.settings.factory.ServerErrorFunction

internal class TokenRefreshRecovery(private val service: VpnSdkImpl, val fallback: j.h_2<Any>) : j.b.o<Throwable, j.h_2<out Any>> {
    override fun a(throwable: Throwable): j.h_2<out Any> {
        // Only these two errors lead to a re-login; any other throwable is returned wrapped,
        // unchanged.
        return if (throwable is ServerErrorFunction.ServerUnavailableException || throwable is ServerErrorFunction.InvalidRequestException) {
            AppLogger.instance.info("Token auth failed, trying to refresh token")
            val username = service.getAuthInfo().getUsername()
            val password = service.getAuthInfo().getPassword()
            // A re-login needs both stored credentials; otherwise the original error is kept.
            if (username != null && password != null) {
                service.authenticateRefresh(username, password).c(RetryAfterRefresh(this))
            } else {
                AppLogger.instance.warn("Failed to refresh token: empty credentials")
                j.h_2.b(throwable)
            }
        } else {
            j.h_2.b(throwable)
        }
    }
}
