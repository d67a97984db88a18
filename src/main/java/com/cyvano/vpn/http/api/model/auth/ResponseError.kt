/*
 * A JSON error body. The code defaults to 0 and the reason to null when either field is missing.
 */
package com.cyvano.vpn.http.api.model.auth

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class ResponseError(@JsonField(name = arrayOf("code")) var code: Int = 0,
                         @JsonField(name = arrayOf("reason")) var reason: String? = null)
