package app.vpn.connection

import app.data.Pop
import app.data.Server
import com.cyvano.vpn.http.api.ipgeo.IpGeoFetcher
import app.settings.GeoLocation

class ServerInfoUpdater(
    private val geoInfo: GeoLocation,
    private val fetchIpGeo: IpGeoFetcher
) {

    /**
     * Overwrites the stored location: the IP comes from the server, and city, country and
     * coordinates from the pop.
     */
    fun update(server: Server, pop: Pop) {
        geoInfo.setIpAddress(server.ipAddress)
        geoInfo.setCity(pop.city)
        geoInfo.setCountryCode(pop.countryCode)
        geoInfo.setLatitude(pop.latitude)
        geoInfo.setLongitude(pop.longitude)
    }
}
