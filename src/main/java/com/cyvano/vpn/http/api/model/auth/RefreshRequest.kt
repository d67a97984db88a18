package com.cyvano.vpn.http.api.model.auth

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Body of the token refresh call.
 */
@JsonObject
data class RefreshRequest(@JsonField(name = arrayOf("api_key")) var apiKey: String? = null,
                          @JsonField(name = arrayOf("os_version")) var osVersion: String? = null,
                          @JsonField(name = arrayOf("refresh_token")) var refreshToken: String? = null,
                          @JsonField(name = arrayOf("client")) var client: String? = null,
                          @JsonField(name = arrayOf("access_token")) var accessToken: String? = null)
