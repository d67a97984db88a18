package app.session

import app.vpn.model3.GeoData
import com.cyvano.vpn.http.api.ipgeo.IpGeoResponse

internal object IpGeoMapper : j.b.o<IpGeoResponse, GeoData> {
    override fun a(response: IpGeoResponse): GeoData = toIpInfo(response)

    /**
     * Arguments are positional and must match GeoData's constructor; the country code is fourth.
     */
    fun toIpInfo(response: IpGeoResponse): GeoData {
        return GeoData(
            response.b(),
            response.location.e(),
            response.location.f(),
            response.location.countryCode,
            response.location.b()
        )
    }
}
