/*
 * A model contract that supplies the base URL, to which IpGeoRequestMapper appends a query
 * parameter.
 */
package com.cyvano.vpn.http.api.ipgeo

import com.cyvano.http.api.ModelMarker

interface IpGeoConfiguration: ModelMarker {

  val ipGeoUrl: String
}
