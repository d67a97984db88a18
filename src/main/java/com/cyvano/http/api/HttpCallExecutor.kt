package com.cyvano.http.api

import app.logging.AppLogger
import app.network.status.ConnectionStatus
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import j.b.o
import j.h_2
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import rx.exceptions.a_2
import java.io.IOException

class HttpCallExecutor(private val okHttpClient: OkHttpClient,
                       private val networkStateProvider: ConnectionStatus) : o<okhttp3.Request, h_2<Response>> {

  /**
   * Logs the request and its body, or a placeholder when the body is null.
   */
  private fun logRequest(request: okhttp3.Request) {
    val body = request.body()
    val bodyDebug = body?.toString() ?: "Empty request body"

    AppLogger.instance.debug(request.toString())
    AppLogger.instance.debug(bodyDebug)
  }

  private fun addJsonContentType(request: Request): Request {
    return request
        .newBuilder()
        .addHeader("Content-Type", MediaTypes.JSON.toString())
        .build()
  }

  /**
   * The request is logged before the network check, so requests refused for lack of network still
   * appear in the debug log.
   */
  override fun a(request: Request): h_2<Response> {
    val newRequest = addJsonContentType(request)

    logRequest(newRequest)

    // 2 means no network is available
    if (networkStateProvider.connectionStatus == 2) {
      // NetworkUnavailableException is passed to h_2.b here; the call failures below are thrown
      // instead.
      return h_2
          .b(NetworkUnavailableException())
    }

    val call = okHttpClient.newCall(newRequest)

    val response: Response?
    try {
      response = FirebasePerfOkHttpClient.execute(call)
    } catch(ioe: IOException) {
      // The URL is kept in the message so the failing endpoint is identifiable.
      throw a_2.b(CallFailedException("Exception thrown during call: " + newRequest.url(), ioe))
    }

    response?.let {
      return h_2
          .c(it)
    }

    // A null response is treated as a failed call too.
    throw a_2.b(CallFailedException("Response was null for: " + newRequest.url()))
  }
}
