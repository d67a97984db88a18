package com.cyvano.vpn.http.api.ipgeo

import j.b.o
import j.h_2
import okhttp3.Request
import java.util.UUID

internal class IpGeoRequestMapper: o<IpGeoConfiguration, h_2<Request>> {
  companion object {
    val instance: IpGeoRequestMapper = IpGeoRequestMapper()
  }

  override fun a(configuration: IpGeoConfiguration): h_2<Request> {

    // A fresh random UUID per call means no two request URLs are the same. baseUrl must already
    // hold a query, since "&" is appended.
    val url = "${configuration.baseUrl}&r=${UUID.randomUUID().toString()}"

    val request = Request.Builder()
        .url(url)
        .build()

    return h_2
        .c(request)
  }
}
