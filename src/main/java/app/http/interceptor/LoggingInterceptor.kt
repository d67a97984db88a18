/*
 * Logs every outgoing request and its response at debug level without writing out bodies or the
 * bearer token. The request is logged before it proceeds down the chain, and the response after it
 * returns.
 */
package app.http.interceptor

import app.logging.AppLogger
import okhttp3.Interceptor
import okhttp3.Response

class LoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Only the size of a request body is logged, since bodies can carry credentials
        val requestBodyLength = if (request.method() == "POST") {
            // The length is 0 for a POST without a body. OkHttp reports -1 when a body's length is
            // unknown.
            request.body()?.contentLength() ?: 0L
        } else {
            0L
        }

        // The bearer token is masked before the headers are logged
        val headers = request.headers()
        val loggedHeaders = if (headers.get("Authorization") != null)
            // set replaces every Authorization value, and the built copy leaves the request's own
            // headers untouched.
            headers.newBuilder().set("Authorization", "<redacted>").build()
        else
            headers

        AppLogger.instance.debug("OkHttp Request \n%s \n%s \n%s \n%s",
                "Url: ${request.url()}",
                "Using SSL: ${request.isHttps}",
                "Headers: $loggedHeaders",
                "Body: $requestBodyLength bytes")

        val response = chain.proceed(request)

        AppLogger.instance.debug("OkHttp Response \n%s \n%s \n%s",
                "Response code: ${response.code()}",
                "Headers: ${response.headers()}",
                "Body: ${response.message()}")
        return response
    }
}
