/*
 * Copies fields from each parsed IpGeoResponse onto the shared GeoLocation object, overwriting
 * whatever values an earlier response left there.
 */
package com.cyvano.vpn.http.api.ipgeo

import app.settings.GeoLocation
import rx.functions.Action1

class IpGeoUpdater(private val geoInfo: GeoLocation) : Action1<IpGeoResponse> {
  override fun call(ipGeoResponse: IpGeoResponse) {

    geoInfo.countryName = ipGeoResponse.location.city
    geoInfo.countryCode = ipGeoResponse.location.countryCode
    geoInfo.city = ipGeoResponse.ip
    geoInfo.longitude = ipGeoResponse.location.longitude
    geoInfo.latitude = ipGeoResponse.location.latitude
  }
}
