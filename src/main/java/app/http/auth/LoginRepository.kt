/*
 * Joins request building, the API call and the account update into one reactive pipeline for login
 * and one for token refresh. Both paths share the same API call and update functions.
 */
package app.http.auth

import com.cyvano.vpn.http.api.model.auth.LoginResponse
import rx.Observable

open class LoginRepository(private val loginRequestManager: AuthRequestFactory,
                           private val loginUpdateFunction: LoginApiCall,
                           private val accountUpdateFunction: AccountInfoUpdater) {
    /**
     * The account update runs as a side effect on each emitted response before subscribers receive
     * it. An error skips it, so the stores keep their previous values.
     */
    open fun login(username: String, password: String): Observable<LoginResponse> = loginRequestManager
            .loginRequest(username, password)
            .flatMap(loginUpdateFunction)
            .doOnNext(accountUpdateFunction)

    /**
     * A refresh goes through the same API call and account update as a login, so a refresh
     * response overwrites the stored tokens the same way.
     */
    open fun refresh(refreshToken: String, accessToken: String): Observable<LoginResponse> = loginRequestManager
            .refreshRequest(refreshToken, accessToken)
            .flatMap(loginUpdateFunction)
            .doOnNext(accountUpdateFunction)
}
