/*
 * Sends one OkHttp request synchronously and wraps the result as an Rx Func1 from Request to an
 * Observable of Response. Before sending, it adds a JSON Content-Type header and logs the request.
 * If the connection status reports no network, it returns an error Observable without sending
 * anything. An I/O failure or a null response becomes a CallFailedException, thrown through
 * Exceptions.propagate.
 */
package com.cyvano.http.api

import app.logging.AppLogger
import app.network.status.ConnectionStatus
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import rx.Observable
import rx.functions.Func1
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import rx.exceptions.Exceptions
import java.io.IOException

class HttpCallExecutor(private val okHttpClient: OkHttpClient,
                       private val networkStateProvider: ConnectionStatus) : Func1<okhttp3.Request, Observable<Response>> {

  private fun logRequest(request: okhttp3.Request) {
    val body = request.body()
    val bodyDebug = body?.toString() ?: "Empty request body"

    AppLogger.instance.debug(request.toString())
    AppLogger.instance.debug(bodyDebug)
  }

  /**
   * Builds and returns a modified copy, so the caller's Request object is not changed.
   */
  private fun addJsonContentType(request: Request): Request {
    return request
        .newBuilder()
        .addHeader("Content-Type", MediaTypes.JSON.toString())
        .build()
  }

  override fun call(request: Request): Observable<Response> {
    val newRequest = addJsonContentType(request)

    logRequest(newRequest)

    // 2 means no network is available
    if (networkStateProvider.connectionStatus == 2) {
      // The error is returned rather than thrown, so no Call is created and nothing goes out on
      // the wire.
      return Observable
          .error(NetworkUnavailableException())
    }

    val call = okHttpClient.newCall(newRequest)

    val response: Response?
    try {
      // This blocks the calling thread until the response arrives. The Firebase wrapper runs the
      // same call and records performance data around it.
      response = FirebasePerfOkHttpClient.execute(call)
    } catch(ioe: IOException) {
      throw Exceptions.propagate(CallFailedException("Exception thrown during call: " + newRequest.url(), ioe))
    }

    response?.let {
      return Observable
          .just(it)
    }

    throw Exceptions.propagate(CallFailedException("Response was null for: " + newRequest.url()))
  }
}
