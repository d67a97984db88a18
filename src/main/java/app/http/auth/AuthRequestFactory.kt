package app.http.auth

import app.settings.ApiConfiguration
import app.settings.DeviceIdentity
import com.cyvano.http.api.i_2
import j.h_2
import okhttp3.Request

open class AuthRequestFactory(private val configuration: i_2<ApiConfiguration>,
                              val deviceInfo: DeviceIdentity) {
    /**
     * A new builder capturing these tokens is made per call; nothing is stored on the factory.
     */
    open fun refreshRequest(refreshToken: String, accessToken: String): h_2<Request> = configuration.a()
            .e(RefreshRequestBuilder<ApiConfiguration, Request>(refreshToken, accessToken))
    /**
     * The login builder gets this factory to read deviceInfo.uuid.
     */
    open fun loginRequest(username: String, password: String): h_2<Request> = configuration.a()
            .e(LoginRequestBuilder<ApiConfiguration, Request>(this, username, password))
}
