/*
 * Turns one prepared request into a parsed login response stream. The request is wrapped in a
 * single-item observable and sent through the API call transformer, which uses the auth error
 * factory for failures. The body is then parsed as JSON into a login response.
 */
package app.http.auth

import app.settings.factory.AuthErrorFactory
import com.cyvano.http.api.ApiClientCallTransformer
import com.cyvano.http.api.JsonStreamParser
import com.cyvano.vpn.http.api.model.auth.LoginResponse
import com.cyvano.vpn.http.api.model.auth.ResponseError
import rx.Observable
import rx.functions.Func1
import okhttp3.Request

open class LoginApiCall(private val apiRequest: ApiClientCallTransformer<ResponseError>,
                        private val loginErrorFunction: AuthErrorFactory)
    : Func1<Request, Observable<LoginResponse>> {
    override fun call(clientRequest: Request): Observable<LoginResponse> = apiRequest.transform(
            Observable.just(clientRequest),
            loginErrorFunction)
            .flatMap(JsonStreamParser(LoginResponse::class.java))
}
