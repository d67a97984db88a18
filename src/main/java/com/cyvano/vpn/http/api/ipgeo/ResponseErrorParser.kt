/*
 * A shared stateless instance that parses an error body as a ResponseError. Each call creates its
 * own JsonStreamParser, and that parser closes the stream.
 */
package com.cyvano.vpn.http.api.ipgeo

import com.cyvano.http.api.JsonStreamParser
import com.cyvano.vpn.http.api.model.auth.ResponseError
import rx.Observable
import rx.functions.Func1
import java.io.InputStream

internal class ResponseErrorParser: Func1<InputStream, Observable<ResponseError>> {
  companion object {
    val instance: ResponseErrorParser = ResponseErrorParser()
  }

  override fun call(inputStream: InputStream): Observable<ResponseError> {
    return JsonStreamParser<ResponseError>(ResponseError::class.java).call(inputStream)
  }
}
