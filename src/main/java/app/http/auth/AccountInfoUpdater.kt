/*
 * Copies the fields of a successful login response into the account store and the local settings,
 * then records when the copy happened. It runs as an RxJava action on each emitted response, so
 * the stores hold whatever the most recent response carried.
 */
package app.http.auth

import app.logging.AppLogger
import app.settings.AccountStore
import app.settings.LocalSettings
import com.cyvano.vpn.http.api.model.auth.LoginResponse
import rx.functions.Action1
import java.util.Calendar

open class AccountInfoUpdater(private val authInfo: AccountStore,
                              private val accountInfo: LocalSettings)
    : Action1<LoginResponse> {
    override fun call(loginResponse: LoginResponse) {
        authInfo.accessToken = loginResponse.accessToken
        // A missing refresh token is stored as an empty string rather than null.
        authInfo.refreshToken = loginResponse.refreshToken ?: ""
        authInfo.userId = loginResponse.accessExpireEpoch
        authInfo.epochTime = loginResponse.subEndEpoch
        // When the response has no VPN credentials, both the password and the user name are set to
        // null.
        authInfo.userPassword = loginResponse.vpnCredentials?.password
        authInfo.userName = loginResponse.vpnCredentials?.username
        // A missing email is stored as an empty string.
        accountInfo.serverName = loginResponse.email ?: ""
        accountInfo.port = loginResponse.accountStatus
        accountInfo.protocolId = loginResponse.accountType
        accountInfo.lastConnectedTime = loginResponse.subEndEpoch

        val now = Calendar.getInstance()
        // Wall-clock milliseconds at the moment the response is handled, not a time taken from the
        // server.
        authInfo.accountUpdatedAt = now.timeInMillis
        AppLogger.instance.debug("Account Info Updated: %s", loginResponse.accessExpireEpoch)
    }
}
