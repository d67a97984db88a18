package app.session

import app.vpn.model3.LoginData

/**
 * Acts as a zip combiner that ignores the Boolean and overwrites the stored access and refresh
 * tokens with the constructor values. It passes the login data through unchanged.
 */
internal class TokenSaver(
    private val service: VpnSdkImpl,
    private val newAccess: String,
    private val newRefresh: String
) : rx.functions.Func2<LoginData, Boolean?, LoginData> {
    override fun call(loginData: LoginData, flag: Boolean?): LoginData = saveTokens(loginData, flag)

    fun saveTokens(loginData: LoginData, flag: Boolean?): LoginData {
        service.getAuthInfo().accessToken = newAccess
        service.getAuthInfo().refreshToken = newRefresh
        return loginData
    }
}
