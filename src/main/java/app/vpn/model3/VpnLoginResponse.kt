package app.vpn.model3

import com.cyvano.vpn.http.api.model.auth.LoginResponse

data class VpnLoginResponse(internal var accessToken: String? = null,
                            internal var refreshToken: String? = null,
                            internal var accountType: Int = 0,
                            internal var accountStatus: Int = 0,
                            internal var accessExpireEpoch: Long = 0,
                            internal var subEndEpoch: Long = 0,
                            internal var email: String? = null) {
    /**
     * Each LoginResponse accessor maps to the parameter at the same position; reordering
     * parameters silently swaps same-typed values.
     */
    internal constructor(loginResponse: LoginResponse) : this(loginResponse.b(),
            loginResponse.g(),
            loginResponse.d(),
            loginResponse.c(),
            loginResponse.a(),
            loginResponse.h(),
            loginResponse.e())
}
