package com.cyvano.vpn.http.api.model.auth

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Answer of the login and refresh calls: the tokens, the account and the VPN credentials.
 */
@JsonObject
data class LoginResponse(@JsonField(name = arrayOf("access_token")) var accessToken: String? = null,
                         @JsonField(name = arrayOf("refresh_token")) var refreshToken: String? = null,
                         @JsonField(name = arrayOf("account_type")) var accountType: Int = 0,
                         @JsonField(name = arrayOf("account_status")) var accountStatus: Int = 0,
                         @JsonField(name = arrayOf("access_expire_epoch")) var accessExpireEpoch: Long = 0,
                         @JsonField(name = arrayOf("sub_end_epoch")) var subEndEpoch: Long = 0,
                         @JsonField(name = arrayOf("email")) var email: String? = null,
                         @JsonField(name = arrayOf("vpn")) var vpnCredentials: LoginCredentials? = null)
