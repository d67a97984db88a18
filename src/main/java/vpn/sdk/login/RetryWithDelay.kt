/*
 * Decides for each error whether to wait and retry or to fail.
 */
package vpn.sdk.login

import app.logging.AppLogger
import app.settings.factory.ApiErrorException
import rx.Observable
import rx.functions.Func1
import java.util.concurrent.TimeUnit

/**
 * Retries a failed login after a delay, at most [maxRetries] times; API errors are not retried.
 */

class RetryWithDelay(private val maxRetries: Int, private val delay: Int, private val timeUnit: TimeUnit) : Func1<Observable<out Throwable>, Observable<Any>> {
    /**
     * Counts every error this instance sees and is never reset.
     */
    private var retryCount: Int = 0

    override fun call(attempts: Observable<out Throwable>): Observable<Any> {
        return attempts.flatMap { e ->
            retryCount++
            if (retryCount < maxRetries && e !is ApiErrorException) {
                AppLogger.instance.info("Retrying login")
                Observable.timer(delay.toLong(), timeUnit)
            } else {
                Observable.error<Long>(e)
            }
        }
    }

}
