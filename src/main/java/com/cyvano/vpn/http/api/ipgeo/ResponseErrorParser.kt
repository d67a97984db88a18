package com.cyvano.vpn.http.api.ipgeo

import com.cyvano.http.api.JsonStreamParser
import com.cyvano.vpn.http.api.model.auth.ResponseError
import j.b.o
import j.h_2
import java.io.InputStream

internal class ResponseErrorParser: o<InputStream, h_2<ResponseError>> {
  companion object {
    val instance: ResponseErrorParser = ResponseErrorParser()
  }

  override fun a(inputStream: InputStream): h_2<ResponseError> {
    // Builds a new parser on each call. The stream is closed whether or not parsing succeeds.
    return JsonStreamParser<ResponseError>(ResponseError::class.java).a(inputStream)
  }
}
