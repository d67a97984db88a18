/*
 * Carries a parsed ResponseError as an AuthErrorException, so ip-geo failures surface as that
 * type.
 */
package com.cyvano.vpn.http.api.ipgeo

import app.settings.factory.AuthErrorException
import com.cyvano.vpn.http.api.model.auth.ResponseError

class IpGeoResponseException(responseError: ResponseError): AuthErrorException(responseError)
