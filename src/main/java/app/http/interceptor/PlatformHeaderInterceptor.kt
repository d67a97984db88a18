/*
 * Adds platform name and version headers to every request by rebuilding it before passing it down
 * the OkHttp chain.
 */
package app.http.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class PlatformHeaderInterceptor(private val platform: String, private val platformVersion: String) : Interceptor {
    companion object {
        private const val X_PLATFORM = "X-Platform"
        private const val X_PLATFORM_VERSION = "X-Platform-Version"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // These headers are appended, so a request that already carries them ends up holding
        // duplicate values.
        val request = chain.request().newBuilder()
                .addHeader(X_PLATFORM, platform)
                .addHeader(X_PLATFORM_VERSION, platformVersion)
                .build()
        return chain.proceed(request)
    }
}
