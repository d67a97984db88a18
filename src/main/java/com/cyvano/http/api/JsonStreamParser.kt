package com.cyvano.http.api

import app.logging.AppLogger
import com.bluelinelabs.logansquare.LoganSquare
import j.b.o
import j.h_2
import rx.exceptions.a_2
import java.io.IOException
import java.io.InputStream

/**
 * Parses the whole stream into targetClass and always closes the stream, whether parsing succeeds
 * or fails.
 */
class JsonStreamParser<T>(private val targetClass: Class<T>): o<InputStream, h_2<T>> {
  override fun a(inputStream: InputStream): h_2<T> {
    try {
      return h_2.c(LoganSquare.parse(inputStream, this.targetClass))
    } catch (e: Exception) {
      throw a_2.b(ParseResponseException("Error parsing " + targetClass.simpleName, e))
    } finally {
      // A failed close is only logged, so it never replaces the parsed result or the parse error.
      try {
        inputStream.close()
      } catch (e: IOException) {
        AppLogger.instance.error(e, "Failed to close input stream")
      }
    }
  }
}
