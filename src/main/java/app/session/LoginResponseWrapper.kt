/*
 * Wraps a login response in LoginData and returns it as a single-item observable, for flatMap
 * steps that need an observable result.
 */
package app.session

import app.vpn.model3.LoginData
import com.cyvano.vpn.http.api.model.auth.LoginResponse

internal object LoginResponseWrapper : rx.functions.Func1<LoginResponse, rx.Observable<LoginData>> {
    override fun call(response: LoginResponse): rx.Observable<LoginData> = wrapLogin(response)

    fun wrapLogin(response: LoginResponse): rx.Observable<LoginData> = rx.Observable.just(LoginData(response))
}
