/*
 * Builds a GET request from the configured URL and adds a random UUID query parameter, so that
 * each request URL is distinct.
 */
package com.cyvano.vpn.http.api.ipgeo

import rx.Observable
import rx.functions.Func1
import okhttp3.Request
import java.util.UUID

internal class IpGeoRequestMapper: Func1<IpGeoConfiguration, Observable<Request>> {
  companion object {
    val instance: IpGeoRequestMapper = IpGeoRequestMapper()
  }

  override fun call(configuration: IpGeoConfiguration): Observable<Request> {

    // The URL uses "&", so ipGeoUrl is expected to already contain a query. For example, a base
    // ending "?k=v" becomes "?k=v&r=" followed by a new UUID.
    val url = "${configuration.ipGeoUrl}&r=${UUID.randomUUID().toString()}"

    val request = Request.Builder()
        .url(url)
        .build()

    return Observable
        .just(request)
  }
}
