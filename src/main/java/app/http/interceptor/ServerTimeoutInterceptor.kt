/*
 * Gives requests to the servers endpoint a longer read timeout and passes all other requests
 * through unchanged.
 */
package app.http.interceptor

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

class ServerTimeoutInterceptor(private val serversEndpoint: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // A substring match against the full URL, so a match in the query string also counts.
        return if (chain.request().url().toString().contains(serversEndpoint)) {
            // The 40-second read timeout applies only to this call's chain.
            chain.withReadTimeout(40, TimeUnit.SECONDS).proceed(chain.request())
        } else {
            chain.proceed(chain.request())
        }
    }
}
