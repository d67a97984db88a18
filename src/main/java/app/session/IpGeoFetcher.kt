/*
 * Ignores its input flag and starts a fresh IP geolocation lookup through the service's fetcher
 * each time it is called.
 */
package app.session

import com.cyvano.vpn.http.api.ipgeo.IpGeoResponse

internal class IpGeoFetcher(private val service: VpnSdkImpl) : rx.functions.Func1<Boolean?, rx.Observable<IpGeoResponse>> {
    override fun call(param: Boolean?): rx.Observable<IpGeoResponse> = fetchIpGeo(param)

    fun fetchIpGeo(param: Boolean?): rx.Observable<IpGeoResponse> {
        return service.getFetchIpGeo().fetchIpGeo()
    }
}
