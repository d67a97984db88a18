/*
 * Produces one geolocation lookup pipeline. It takes the cached configuration, maps it to a
 * Request, and runs it through apiRequest with an ip-geo error factory. The response stream is
 * then parsed into an IpGeoResponse, and IpGeoUpdater writes it into shared GeoLocation state as a
 * side effect before it is emitted.
 */
package com.cyvano.vpn.http.api.ipgeo

import com.cyvano.http.api.ApiClientCallTransformer
import com.cyvano.http.api.CachedObservable
import com.cyvano.http.api.JsonStreamParser
import com.cyvano.vpn.http.api.model.auth.ResponseError
import rx.Observable
import okhttp3.Request

class IpGeoFetcher(private val getConfiguration: CachedObservable<IpGeoConfiguration>,
                   private val apiRequest:ApiClientCallTransformer<ResponseError>,
                   private val ipGeoUpdateFunction: IpGeoUpdater) {

  private fun createRequest(): Observable<Request> {
    return this.getConfiguration
        .observable
        .flatMap(IpGeoRequestMapper.instance)
  }

  fun fetchIpGeo(): Observable<IpGeoResponse> {

    // A new factory is created on every fetch, and the factory holds no state of its own.
    val responseErrorFactory = IpGeoErrorFactory()

    return this.apiRequest
        .transform(createRequest(), responseErrorFactory)
        .flatMap(JsonStreamParser(IpGeoResponse::class.java))
        .doOnNext(ipGeoUpdateFunction)
  }
}
