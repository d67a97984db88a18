/*
 * Holds the tokens, account type and status, access expiry, subscription end and email from a
 * login as mutable fields, each defaulting to null or zero.
 */
package app.vpn.model3

import com.cyvano.vpn.http.api.model.auth.LoginResponse

data class LoginData(internal var accessToken: String? = null,
                            internal var refreshToken: String? = null,
                            internal var accountType: Int = 0,
                            internal var accountStatus: Int = 0,
                            internal var accessExpireEpoch: Long = 0,
                            internal var subEndEpoch: Long = 0,
                            internal var email: String? = null) {
    /**
     * Copies every LoginResponse field one-to-one into the matching constructor parameter, in
     * declaration order.
     */
    internal constructor(loginResponse: LoginResponse) : this(loginResponse.accessToken,
            loginResponse.refreshToken,
            loginResponse.accountType,
            loginResponse.accountStatus,
            loginResponse.accessExpireEpoch,
            loginResponse.subEndEpoch,
            loginResponse.email)
}
