/*
 * Maps an API configuration to a POST request that exchanges the refresh and access tokens for new
 * ones. The URL is formatted the same way as for login, with the refresh endpoint placed into the
 * host pattern.
 */
package app.http.auth

import android.os.Build
import app.settings.ApiConfiguration
import com.bluelinelabs.logansquare.LoganSquare
import com.cyvano.http.api.MediaTypes
import com.cyvano.vpn.http.api.model.auth.RefreshRequest
import rx.functions.Func1
import okhttp3.Request
import okhttp3.RequestBody

internal class RefreshRequestBuilder<T, R>(private val refreshToken: String,
                                           private val accessToken: String)
    : Func1<ApiConfiguration, Request> {

    override fun call(config: ApiConfiguration): Request {
        val url = String.format(config.apiHost, config.apiTokenRefreshEndpoint)
        // The request constructor takes its arguments by position: API key, OS API level, refresh
        // token, client, then access token.
        val body = LoganSquare.serialize(
                RefreshRequest(
                        config.apiKey,
                        Build.VERSION.SDK_INT.toString(),
                        refreshToken,
                        config.client,
                        accessToken))
        val requestBody = RequestBody.create(MediaTypes.JSON, body)
        // The access token is sent twice, once in the JSON body and once as a bearer value in the
        // Authorization header.
        return Request.Builder()
                .url(url)
                .addHeader("Authorization", "Bearer $accessToken")
                .post(requestBody)
                .build()
    }
}
