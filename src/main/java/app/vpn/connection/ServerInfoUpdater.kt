package app.vpn.connection

import app.core.server.model.Pop
import app.core.server.model.Server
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
        // GeoLocation keeps the IP under city and the city under countryName (its storage keys
        // geo:ip and geo:city), as IpGeoUpdater writes them.
        geoInfo.city = server.ipAddress
        geoInfo.countryName = pop.city
        geoInfo.countryCode = pop.countryCode
        geoInfo.latitude = pop.latitude
        geoInfo.longitude = pop.longitude
    }
}
