/*
 * Each of the six fields starts null and is mutable, so the mapper can create an empty instance
 * and set fields one by one; the annotations give the JSON names, such as api_key for apiKey.
 */
package com.cyvano.vpn.http.api.model.auth

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Body of the login call.
 */
@JsonObject
class LoginRequest {
    @JsonField(name = arrayOf("username")) var username: String? = null
    @JsonField(name = arrayOf("password")) var password: String? = null
    @JsonField(name = arrayOf("uuid")) var uuid: String? = null
    @JsonField(name = arrayOf("client")) var client: String? = null
    @JsonField(name = arrayOf("api_key")) var apiKey: String? = null
    @JsonField(name = arrayOf("os_version")) var osVersion: String? = null
}
