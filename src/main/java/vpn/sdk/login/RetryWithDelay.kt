package vpn.sdk.login

import app.logging.AppLogger
import app.settings.factory.ApiErrorException
import j.b.o
import j.h_2
import java.util.concurrent.TimeUnit

/**
 * Retries a failed login after a delay, at most [maxRetries] times; API errors are not retried.
 */

class RetryWithDelay(private val maxRetries: Int, private val delay: Int, private val timeUnit: TimeUnit) : o<h_2<out Throwable>, h_2<Any>> {
    /**
     * This count is never reset, so the retry limit applies across every subscription that shares
     * this instance.
     */
    private var retryCount: Int = 0

    override fun a(attempts: h_2<out Throwable>): h_2<Any> {
        return attempts.c { e ->
            retryCount++
            if (retryCount < maxRetries && e !is ApiErrorException) {
                AppLogger.instance.info("Retrying login")
                h_2.d(delay.toLong(), timeUnit)
            } else {
                h_2.b<Long>(e)
            }
        }
    }

}
