/*
 * Wraps each login response in LoginData for an RxJava map step; no fields are read here.
 */
package app.session

import app.vpn.model3.LoginData
import com.cyvano.vpn.http.api.model.auth.LoginResponse

internal object LoginResponseMapper : rx.functions.Func1<LoginResponse, LoginData> {
    override fun call(resp: LoginResponse): LoginData = toSession(resp)

    fun toSession(resp: LoginResponse): LoginData = LoginData(resp)
}
