package app.http.auth

import android.os.Build
import app.settings.ApiConfiguration
import com.bluelinelabs.logansquare.LoganSquare
import com.cyvano.http.api.n
import com.cyvano.vpn.http.api.model.auth.LoginRequest
import j.b.o
import okhttp3.Request
import okhttp3.RequestBody

internal class LoginRequestBuilder<T, R>(private val authRequestFactory: AuthRequestFactory,
                                         private val username: String,
                                         private val password: String)
    : o<ApiConfiguration, Request> {
    override fun a(config: ApiConfiguration): Request {
        // urlTemplate needs one placeholder for the path, e.g. "api/%s" with "login" gives
        // "api/login".
        val url = String.format(config.urlTemplate, config.loginPathSegment)
        val loginRequest = LoginRequest()
        with(loginRequest) {
            e(username)
            d(password)
            f(authRequestFactory.deviceInfo.uuid)
            a(config.clientId)
            b(config.deviceId)
            // SDK level is sent as text, e.g. 30 becomes "30".
            c(Build.VERSION.SDK_INT.toString())
        }

        // JSON body carrying the password; LoggingInterceptor logs only its size.
        val body = LoganSquare.serialize(loginRequest)
        val requestBody = RequestBody.create(n.a, body)

        return Request.Builder()
                .url(url)
                .post(requestBody)
                .build()
    }
}
