package app.session

import app.vpn.model3.LoginData
import com.cyvano.vpn.http.api.model.auth.LoginResponse

/**
 * Wraps a login response in LoginData unchanged; no fields are checked.
 */
internal object LoginResponseMapper : j.b.o<LoginResponse, LoginData> {
    override fun a(resp: LoginResponse): LoginData = toSession(resp)

    fun toSession(resp: LoginResponse): LoginData = LoginData(resp)
}
