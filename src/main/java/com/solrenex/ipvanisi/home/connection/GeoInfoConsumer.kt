/*
 * Handles a geo lookup result. It saves the detected country code in the VPN settings, then shows
 * city-and-country text built from a format string and the resolved country name, together with
 * the IP, in the view's message dialog.
 */
package com.solrenex.ipvanisi.home.connection

import app.vpn.model3.GeoData
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.util.CountryNameResolver
import io.reactivex.functions.Consumer

internal class GeoInfoConsumer(private val presenter: QuickConnectPresenter) :
    Consumer<GeoData> {
    override fun accept(geoInfo: GeoData) {
        presenter.vpnSettings
            .geoCountryCode = geoInfo.geoCountryCode

        val location = presenter.context
            .getString(
                R.string.quick_connect_label_geo_city_country_format,
                geoInfo.geoCity,
                CountryNameResolver.countryName(geoInfo.geoCountryCode)
            )
        // The IP is asserted non-null. A null geoIp throws here, after the country code has
        // already been saved.
        presenter.view.showMessageDialog(location, geoInfo.geoIp!!)
    }
}
