/*
 * Parses a whole InputStream into one object of the target class with LoganSquare and emits it.
 * Any parse failure is rethrown as a ParseResponseException.
 */
package com.cyvano.http.api

import app.logging.AppLogger
import com.bluelinelabs.logansquare.LoganSquare
import rx.Observable
import rx.exceptions.Exceptions
import rx.functions.Func1
import java.io.IOException
import java.io.InputStream

class JsonStreamParser<T>(private val targetClass: Class<T>): Func1<InputStream, Observable<T>> {
  override fun call(inputStream: InputStream): Observable<T> {
    try {
      return Observable.just(LoganSquare.parse(inputStream, this.targetClass))
    } catch (e: Exception) {
      throw Exceptions.propagate(ParseResponseException("Error parsing " + targetClass.simpleName, e))
    } finally {
      // This runs on both success and failure, so the stream is always closed. A failed close is
      // only logged and does not replace the result.
      try {
        inputStream.close()
      } catch (e: IOException) {
        AppLogger.instance.error(e, "Failed to close input stream")
      }
    }
  }
}
