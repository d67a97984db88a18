package com.cyvano.vpn.http.api.model.auth

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * A username and password: what the user logs in with, and the VPN credentials a login answers.
 */
@JsonObject
data class LoginCredentials(@JsonField(name = arrayOf("username")) var username: String? = null,
                            @JsonField(name = arrayOf("password")) var password: String? = null)
