package app.http.auth

import app.settings.factory.AuthErrorFactory
import com.cyvano.http.api.d_2
import com.cyvano.http.api.k_2
import com.cyvano.vpn.http.api.model.auth.LoginResponse
import com.cyvano.vpn.http.api.model.auth.ResponseError
import j.b.o
import j.h_2
import okhttp3.Request

open class LoginApiCall(private val apiRequest: d_2<ResponseError>,
                        private val loginErrorFunction: AuthErrorFactory)
    : o<Request, h_2<LoginResponse>> {
    /**
     * Used for login and refresh alike, so both responses are parsed as LoginResponse.
     */
    override fun a(clientRequest: Request): h_2<LoginResponse> = apiRequest.a(
            h_2.c(clientRequest),
            loginErrorFunction)
            .c(k_2(LoginResponse::class.java))
}
