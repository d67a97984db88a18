/*
 * Builds login and token-refresh HTTP requests lazily from a cached configuration stream. Each
 * configuration emission is mapped to a new request through a request builder function.
 */
package app.http.auth

import app.settings.ApiConfiguration
import app.settings.DeviceIdentity
import com.cyvano.http.api.CachedObservable
import rx.Observable
import okhttp3.Request

/**
 * The device identity is public because the login request builder reads its uuid.
 */
open class AuthRequestFactory(private val configuration: CachedObservable<ApiConfiguration>,
                              val deviceInfo: DeviceIdentity) {
    open fun refreshRequest(refreshToken: String, accessToken: String): Observable<Request> = configuration.observable
            .map(RefreshRequestBuilder<ApiConfiguration, Request>(refreshToken, accessToken))
    open fun loginRequest(username: String, password: String): Observable<Request> = configuration.observable
            .map(LoginRequestBuilder<ApiConfiguration, Request>(this, username, password))
}
