package app.http.auth

import com.cyvano.vpn.http.api.model.auth.LoginResponse
import j.h_2

open class LoginRepository(private val loginRequestManager: AuthRequestFactory,
                           private val loginUpdateFunction: LoginApiCall,
                           private val accountUpdateFunction: AccountInfoUpdater) {
    /**
     * Login and refresh differ only in how the request is built; both then use loginUpdateFunction
     * and accountUpdateFunction in that order.
     */
    open fun login(username: String, password: String): h_2<LoginResponse> = loginRequestManager
            .loginRequest(username, password)
            .c(loginUpdateFunction)
            .b(accountUpdateFunction)

    open fun refresh(refreshToken: String, accessToken: String): h_2<LoginResponse> = loginRequestManager
            .refreshRequest(refreshToken, accessToken)
            .c(loginUpdateFunction)
            .b(accountUpdateFunction)
}
