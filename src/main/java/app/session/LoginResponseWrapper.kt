package app.session

import app.vpn.model3.LoginData
import com.cyvano.vpn.http.api.model.auth.LoginResponse

internal object LoginResponseWrapper : j.b.o<LoginResponse, j.h_2<LoginData>> {
    override fun a(response: LoginResponse): j.h_2<LoginData> = wrapLogin(response)

    /**
     * Wraps the response in LoginData without validating any of its fields.
     */
    fun wrapLogin(response: LoginResponse): j.h_2<LoginData> = j.h_2.c(LoginData(response))
}
