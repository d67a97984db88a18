package app.http.auth

import android.os.Build
import app.settings.ApiConfiguration
import com.bluelinelabs.logansquare.LoganSquare
import com.cyvano.http.api.n
import com.cyvano.vpn.http.api.model.auth.RefreshRequest
import j.b.o
import okhttp3.Request
import okhttp3.RequestBody

internal class RefreshRequestBuilder<T, R>(private val refreshToken: String,
                                           private val accessToken: String)
    : o<ApiConfiguration, Request> {

    override fun a(config: ApiConfiguration): Request {
        // Same template as login, filled with the refresh path segment instead.
        val url = String.format(config.urlTemplate, config.refreshPathSegment)
        // Arguments are positional and must follow RefreshRequest's constructor order, or values
        // land in the wrong fields.
        val body = LoganSquare.serialize(
                RefreshRequest(
                        config.deviceId,
                        Build.VERSION.SDK_INT.toString(),
                        refreshToken,
                        config.clientId,
                        accessToken))
        val requestBody = RequestBody.create(n.a, body)
        return Request.Builder()
                .url(url)
                .addHeader("Authorization", "Bearer $accessToken")
                .post(requestBody)
                .build()
    }
}
