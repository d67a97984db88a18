package app.http.auth

import app.logging.AppLogger
import app.settings.AccountStore
import app.settings.LocalSettings
import com.cyvano.vpn.http.api.model.auth.LoginResponse
import j.b.b_2
import java.util.Calendar

open class AccountInfoUpdater(private val authInfo: AccountStore,
                              private val accountInfo: LocalSettings)
    : b_2<LoginResponse> {
    /**
     * Both stores are filled from one response; password and refresh token become null when f()
     * returns null.
     */
    override fun a(loginResponse: LoginResponse) {
        authInfo.email = loginResponse.b()
        authInfo.token = loginResponse.g()
        authInfo.userId = loginResponse.a()
        authInfo.loginTime = loginResponse.h()
        authInfo.password = loginResponse.f()?.b()
        authInfo.refreshToken = loginResponse.f()?.a()
        accountInfo.serverName = loginResponse.e()
        accountInfo.port = loginResponse.c()
        accountInfo.protocolId = loginResponse.d()
        accountInfo.lastConnectedTime = loginResponse.h()

        // expiryTime is set from the device clock at update time, not from the response.
        val now = Calendar.getInstance()
        authInfo.expiryTime = now.timeInMillis
        AppLogger.instance.debug("Account Info Updated: %s", loginResponse.a())
    }
}
