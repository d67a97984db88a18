/*
 * Maps an API configuration to a POST request that carries the login credentials as JSON. The
 * builder holds the username and password. The device uuid comes from the factory that created it.
 */
package app.http.auth

import android.os.Build
import app.settings.ApiConfiguration
import com.bluelinelabs.logansquare.LoganSquare
import com.cyvano.http.api.MediaTypes
import com.cyvano.vpn.http.api.model.auth.LoginRequest
import rx.functions.Func1
import okhttp3.Request
import okhttp3.RequestBody

internal class LoginRequestBuilder<T, R>(private val authRequestFactory: AuthRequestFactory,
                                         private val username: String,
                                         private val password: String)
    : Func1<ApiConfiguration, Request> {
    override fun call(config: ApiConfiguration): Request {
        // The API host is used as the format pattern, so its first placeholder receives the
        // endpoint. A pattern with no placeholder leaves the endpoint out, because String.format
        // ignores extra arguments.
        val url = String.format(config.apiHost, config.apiLoginEndpoint)
        val loginRequest = LoginRequest()
        with(loginRequest) {
            // Qualified this is needed because the request object has properties with the same
            // names as the builder's fields.
            this.username = this@LoginRequestBuilder.username
            this.password = this@LoginRequestBuilder.password
            uuid = authRequestFactory.deviceInfo.uuid
            client = config.client
            apiKey = config.apiKey
            // The platform API level as text, for example 28 becomes "28".
            osVersion = Build.VERSION.SDK_INT.toString()
        }

        // The request object is serialized to a JSON string, which becomes the request body under
        // the JSON media type.
        val body = LoganSquare.serialize(loginRequest)
        val requestBody = RequestBody.create(MediaTypes.JSON, body)

        return Request.Builder()
                .url(url)
                .post(requestBody)
                .build()
    }
}
