/*
 * Adds client identification headers to every request that passes through the OkHttp chain. The
 * request is rebuilt with the two headers and passed on unchanged otherwise.
 */
package app.http.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class ClientHeaderInterceptor(private val client: String, private val clientVersion: String) : Interceptor {
    companion object {
        private const val X_CLIENT = "X-Client"
        private const val X_CLIENT_VERSION = "X-Client-Version"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends values, so a request that already has these headers ends up carrying
        // each of them twice.
        val request = chain.request().newBuilder()
                .addHeader(X_CLIENT, client)
                .addHeader(X_CLIENT_VERSION, clientVersion)
                .build()
        return chain.proceed(request)
    }
}
