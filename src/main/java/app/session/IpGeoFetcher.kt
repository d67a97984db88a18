package app.session

import com.cyvano.vpn.http.api.ipgeo.IpGeoResponse

/**
 * Runs a new IP geo fetch on each call, whatever value arrives.
 */
internal class IpGeoFetcher(private val service: VpnSdkImpl) : j.b.o<Boolean?, j.h_2<IpGeoResponse>> {
    override fun a(param: Boolean?): j.h_2<IpGeoResponse> = fetchIpGeo(param)

    fun fetchIpGeo(param: Boolean?): j.h_2<IpGeoResponse> {
        return service.getFetchIpGeo().execute()
    }
}
