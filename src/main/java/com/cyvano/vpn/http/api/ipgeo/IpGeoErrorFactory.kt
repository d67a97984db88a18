/*
 * Turns an ip-geo error body into a throwable. It parses the stream as a ResponseError through the
 * shared ResponseErrorParser, then wraps the result in an IpGeoResponseException for
 * ResponseErrorOperator.
 */
package com.cyvano.vpn.http.api.ipgeo

import app.settings.factory.AuthErrorException
import com.cyvano.http.api.ResponseErrorOperator
import com.cyvano.vpn.http.api.model.auth.ResponseError
import rx.Observable
import rx.functions.Func1
import java.io.InputStream

class IpGeoErrorFactory: ResponseErrorOperator<ResponseError>() {
  override fun createBodyMapper(): Func1<InputStream, Observable<ResponseError>> {
    return ResponseErrorParser.instance
  }

  override fun toThrowable(responseError: ResponseError): AuthErrorException {
    return IpGeoResponseException(responseError)
  }
}
