/*
 * Copies the IP address and the location's latitude, longitude, country code and city from an IP
 * geolocation response into a GeoData, in that constructor order.
 */
package app.session

import app.vpn.model3.GeoData
import com.cyvano.vpn.http.api.ipgeo.IpGeoResponse

internal object IpGeoMapper : rx.functions.Func1<IpGeoResponse, GeoData> {
    override fun call(response: IpGeoResponse): GeoData = toIpInfo(response)

    fun toIpInfo(response: IpGeoResponse): GeoData {
        return GeoData(
            response.ip,
            response.location.latitude,
            response.location.longitude,
            response.location.countryCode,
            response.location.city
        )
    }
}
